package com.elsavo.app.v2.semiserviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies home's reduced page, for an outlet the module serves only in part. */
class HPSemiServiceableFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hp_semi_serviceable, container, false)
}
