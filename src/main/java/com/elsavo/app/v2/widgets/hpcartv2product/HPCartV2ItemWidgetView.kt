package com.elsavo.app.v2.widgets.hpcartv2product

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory

/**
 * A product in the cart: its name and quantity; a tap on the row opens the product, "Remove" takes it out of the
 * cart (both go to the page's model: "action_cart_product_click", "action_cart_product_remove").
 */
class HPCartV2ItemWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    private val name = TextView(context)
    private val quantity = TextView(context)
    private val remove = TextView(context).apply { text = "Remove" }

    init {
        setPadding(24, 16, 24, 16)
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(quantity)
        addView(remove)
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPCartV2ItemWidgetConfig
        name.text = data.product?.name
        quantity.text = "× ${data.product?.selectedQuantity ?: 0}"
        setOnClickListener { data.viewModel?.handleAction(data, "action_cart_product_click") }
        remove.setOnClickListener { data.viewModel?.handleAction(data, "action_cart_product_remove") }
    }

    override fun getScrollStateKey(): String? = null
}

class HPCartV2ItemWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPCartV2ItemWidgetView(context)
}
