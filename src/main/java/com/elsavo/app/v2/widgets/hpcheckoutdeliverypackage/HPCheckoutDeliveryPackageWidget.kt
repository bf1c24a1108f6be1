package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HPCheckoutDeliveryPackageWidget(context: Context) : WidgetFactory(context) {
    /**
     * Each call builds a fresh package view (HPCheckoutDeliveryPackageWidget2).
     */
    override fun createView(context: Context): View = HPCheckoutDeliveryPackageWidget2(context)
}
