package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HPCheckoutDeliveryPackageWidget(context: Context) : WidgetFactory(context) {
    /**
     * Each call builds a fresh HPCheckoutDeliveryPackageView.
     */
    override fun createView(context: Context): View = HPCheckoutDeliveryPackageView(context)
}
