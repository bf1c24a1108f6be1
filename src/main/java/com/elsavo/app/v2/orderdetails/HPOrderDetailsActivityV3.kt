package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Hosts an order's details page ([HPOrderDetailsFragment]) as a redirection ("ORDER") opens it: its data names the
 * order ("OrderNumber"), which the page's model, shared with its tabs, loads.
 */
class HPOrderDetailsActivityV3 : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_order_details_v3)
        bind(ViewModelProvider(this)[HPOrderDetailsVM::class.java])
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HPOrderDetailsFragment()).commit()
        }
    }
}
