package com.elsavo.app.v2.unserviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies home's page for an outlet the module doesn't serve. */
class HPUnServiceableFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hp_un_serviceable, container, false)
}
