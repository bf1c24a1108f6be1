/*
 * Draws one notification row from an HPNotificationItemWidgetConfig, and its factory makes such
 * rows. bind sets the title, its weight and the message on every call, so a reused row shows only
 * its current notification.
 */
package com.elsavo.app.v2.widgets.hpnotificationitem

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory

/** A notification in the list: its title (bold while unread) and message. */
class HPNotificationItemWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    private val title = TextView(context)
    private val message = TextView(context)

    init {
        orientation = VERTICAL
        // Values are in pixels, not dp.
        setPadding(24, 16, 24, 16)
        addView(title)
        addView(message)
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPNotificationItemWidgetConfig
        // A null notification leaves both texts empty.
        title.text = data.notification?.title
        // Set in both cases, so a reused row that showed an unread notification does not stay
        // bold.
        title.setTypeface(null, if (data.isRead) Typeface.NORMAL else Typeface.BOLD)
        message.text = data.notification?.message
    }

    /**
     * Rows keep no scroll state.
     */
    override fun getScrollStateKey(): String? = null
}

class HPNotificationItemWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPNotificationItemWidgetView(context)
}
