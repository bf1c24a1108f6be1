/*
 * Renders each order-history row as a single TextView built in code, with no layout file. Bind
 * writes a two-line summary and sets a fresh click listener each time.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A row of the order history: the order, its state, customer, total and when it was placed; a tap goes to [listener]. */
class OrderRowRenderer(private val listener: ListItemListener?) :
    ViewRenderer<OrderRowData, OrderRowRenderer.Holder>(OrderRowData::class.java) {

    /**
     * The holder keeps the TextView it was made with, so binding needs no lookup.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun createViewHolder(parent: ViewGroup): Holder {
        /**
         * 16 dp converted to pixels; for example, a density of 2.75 gives 44 px.
         */
        val padding = (parent.resources.displayMetrics.density * 16).toInt()
        return Holder(TextView(parent.context).apply {
            // Layout params are set by hand because the view is not inflated from a parent.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun bindViewHolder(model: OrderRowData, viewHolder: Holder) {
        // Kotlin string templates print null fields as the text "null".
        viewHolder.text.text = "Order ${model.orderId} · ${model.state}\n${model.customerName} · ${model.total} · ${model.createdAt}"
        // The listener is replaced on every bind so it captures the current model. The position is
        // read at tap time.
        viewHolder.text.setOnClickListener { listener?.onItemClick(model, viewHolder.bindingAdapterPosition) }
    }
}
