/*
 * Builds an HpTextImageType1View for each view this widget factory creates.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HpTextImageType1ViewFactory(context: Context): WidgetFactory(context) {
    override fun createView(context: Context): View {
        return HpTextImageType1View(context)
    }
}
