/*
 * Draws one dish line of an order card from an OrderItemWithInstAndPrice. The click handler is
 * built once per holder in createViewHolder and gets the holder, not a model, so binding never
 * touches it. Each bind only rewrites the dish name, the instruction and the price texts.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.order.databinding.ItemOrderDishBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickAction

/** An order card's dish line: quantity and name, the customer's instruction on it and its price; a tap goes to [listener]. */
class ItemActionVR(val listener: ListItemListener?) :
    ViewRenderer<OrderItemWithInstAndPrice, BindingViewHolder<OrderItemWithInstAndPrice>>(OrderItemWithInstAndPrice::class.java) {

    /**
     * Runs once per recycled holder, so the click is wired here rather than on each bind.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderItemWithInstAndPrice> {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding = ItemOrderDishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<OrderItemWithInstAndPrice>(binding).also { holder ->
            binding.root.setOnClickAction(OrderItemClickLambda(this, holder))
        }
    }

    /**
     * Called for each item the holder shows; only text views change here.
     */
    override fun bindViewHolder(model: OrderItemWithInstAndPrice, viewHolder: BindingViewHolder<OrderItemWithInstAndPrice>) {
        // The cast holds because every holder this renderer gets comes from createViewHolder
        // above.
        val binding = viewHolder.binding as ItemOrderDishBinding
        binding.tvDishName.text = model.title
        ViewUtils2.bindText(binding.tvDishInstruction, model.instruction)
        // The price string is shown exactly as the model holds it; no formatting is done here.
        binding.tvDishPrice.text = model.price
    }
}
