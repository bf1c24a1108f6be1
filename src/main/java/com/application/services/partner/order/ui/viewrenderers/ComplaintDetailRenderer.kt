/*
 * Draws the complaint page's expandable order card as a vertical layout built in code with two
 * text lines. The first line gives the order id and the customer, and the second lists the dishes
 * and total. A tap flips the bound model's expanded flag in place, redraws at once, and then tells
 * the listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.viewmodels.DishNameFormatter
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * Draws the complaint page's order card ([OrderCardData]): the order and its customer, and when open its dishes and
 * total. A tap opens or closes it and tells [listener] (the page keeps the state across rebuilds).
 */
class ComplaintDetailRenderer(private val listener: ListItemListener?) :
    ViewRenderer<OrderCardData, BindingViewHolder<OrderCardData>>(OrderCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderCardData> {
        val context = parent.context
        // Child 0 is the summary and child 1 the details. bindViewHolder reads them by index, so
        // changing this order breaks the bind.
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context))
            addView(TextView(context))
        }
        val holder = BindingViewHolder<OrderCardData>(card)
        // The flag lives on the model, not the view, so a rebuilt or recycled card shows the same
        // state. The redraw happens before the listener hears of the tap.
        card.setOnClickListener {
            // A card tapped before its first bind does nothing.
            val item = holder.item ?: return@setOnClickListener
            item.isExpanded = !item.isExpanded
            bindViewHolder(item, holder)
            listener?.onItemClick(item, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: OrderCardData, viewHolder: BindingViewHolder<OrderCardData>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        val context = card.context
        val order = model.orderItem
        (card.getChildAt(0) as TextView).text = listOf(
            context.getString(R.string.order_detail_title, order.id),
            context.getString(R.string.order_detail_customer, order.creator?.name.orEmpty()),
        ).joinToString("\n")
        val details = card.getChildAt(1) as TextView
        // The details text is filled even while hidden, so opening the card needs only a
        // visibility change.
        details.visibility = if (model.isExpanded) View.VISIBLE else View.GONE
        // Each dish is formatted as one line, and the total is appended only when present. For
        // example, two dishes and a total give three lines.
        details.text = (order.orderItemViewModel.dishes.map(DishNameFormatter) + listOfNotNull(order.orderItemViewModel.totalText)).joinToString("\n")
    }
}
