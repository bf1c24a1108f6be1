/*
 * Builds a new HpTextImageType2View on every call, from the context passed to createView rather
 * than the one given to the constructor.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HpTextImageType2Factory(
    context: Context
) : WidgetFactory(context) {

    override fun createView(
        context: Context
    ): View {

        return HpTextImageType2View(
            context = context
        )
    }
}
