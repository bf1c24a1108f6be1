/*
 * Renders a section header as a single TextView that the factory creates, and bind fills its text
 * and padding from the config.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory

/** A section's title over its rails, between its margins. */
class HPSectionHeaderItemWidgetView(context: Context) : TextView(context), BindableWidget {

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException.
        val data = config as HPSectionHeaderItemWidgetConfig
        text = data.title
        // toInt truncates, so a left margin of 16.7f gives 16; the top and bottom padding stay
        // fixed at 24 and 8 pixels.
        setPadding(data.leftMargin.toInt(), 24, data.rightMargin.toInt(), 8)
    }

    override fun getScrollStateKey(): String? = null
}

class HPSectionHeaderItemWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPSectionHeaderItemWidgetView(context)
}
