/*
 * Shows one wallet transaction row: bind reparses the config's stored JSON on every call and fills
 * two side-by-side text views, and the factory builds these rows.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory
import com.google.gson.JsonParser

/** A wallet transaction: its title and amount (the entry's "Title" and "Amount"). */
class HPWalletTransactionsWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    private val title = TextView(context)
    private val amount = TextView(context)

    init {
        setPadding(24, 16, 24, 16)
        // Zero width with weight 1 lets the title take the free space, pushing the amount to the
        // row's end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(amount)
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws on another config type or on JSON that is not an object; a null entryJson, or a
        // missing or JSON-null field, leaves that text null.
        val entry = (config as HPWalletTransactionsWidgetConfig).entryJson?.let { JsonParser.parseString(it).asJsonObject }
        title.text = entry?.get("Title")?.takeIf { !it.isJsonNull }?.asString
        amount.text = entry?.get("Amount")?.takeIf { !it.isJsonNull }?.asString
    }

    override fun getScrollStateKey(): String? = null
}

class HPWalletTransactionsWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPWalletTransactionsWidgetView(context)
}
