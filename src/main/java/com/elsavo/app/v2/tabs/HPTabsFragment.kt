package com.elsavo.app.v2.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies module's tabbed home, which the merchant terms page opens with the push data it was given ("data"). */
class HPTabsFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hp_tabs, container, false)
}
