/*
 * Draws a rail's product card from an HPHorizontalProductWidgetConfig, and its factory makes such
 * cards. The factory creates an empty card. bind then fills both text lines and the click listener
 * on every call, so a reused card keeps nothing of its previous product.
 */
package com.elsavo.app.v2.widgets.hphorizontalproduct

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory
import com.elsavo.app.v2.widgets.hpcagetory.WidgetClickListener

/** A rail's product card: the product's name and price; a tap goes to the page's model (WidgetClickListener 8). */
class HPHorizontalProductWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    private val name = TextView(context)
    private val price = TextView(context)

    init {
        orientation = VERTICAL
        // RecyclerView layout params, because the card is an item of the rail's RecyclerView; it
        // sizes to its text.
        layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Values are in pixels, not dp.
        setPadding(24, 16, 24, 16)
        addView(name)
        addView(price)
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val data = config as HPHorizontalProductWidgetConfig
        name.text = data.product?.name
        price.text = data.product?.price?.finalPrice
        // Set on every bind, so a reused card's tap carries its current config.
        setOnClickListener(WidgetClickListener(data, 8))
    }

    /**
     * The card keeps no scroll state.
     */
    override fun getScrollStateKey(): String? = null
}

class HPHorizontalProductWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPHorizontalProductWidgetView(context)
}
