/*
 * Supplies a fresh CheckoutItemWidget built with the given context for the shared WidgetFactory
 * mechanism.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class CheckoutItemWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View {
        return CheckoutItemWidget(context)
    }

}
