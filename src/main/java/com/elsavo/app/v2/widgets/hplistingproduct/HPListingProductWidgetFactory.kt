/*
 * Supplies the listing's product cards to the widget list.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

/** Makes the listing's product cards. */
class HPListingProductWidgetFactory(context: Context) : WidgetFactory(context) {
    /**
     * Returns a new, unbound card on each call; bind fills it later.
     */
    override fun createView(context: Context): View = HPListingProductWidgetView(context)
}
