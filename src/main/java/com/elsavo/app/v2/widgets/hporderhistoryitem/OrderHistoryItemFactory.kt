/*
 * Supplies the orders page's order rows to the widget list.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

/** Makes the orders page's order rows. */
class OrderHistoryItemFactory(context: Context) : WidgetFactory(context) {
    /**
     * Returns a new, unbound OrderHistoryItemView on each call.
     */
    override fun createView(context: Context): View = OrderHistoryItemView(context)
}
