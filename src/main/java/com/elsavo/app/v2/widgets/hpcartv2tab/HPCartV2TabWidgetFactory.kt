/*
 * Supplies the two-tab cart widget by creating a new HPCartV2TabWidgetView for the given context
 * each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HPCartV2TabWidgetFactory(context: Context):WidgetFactory(context) {
    override fun createView(context: Context): View {
        return HPCartV2TabWidgetView(context = context)
    }
}
