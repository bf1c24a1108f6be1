/*
 * Handles clicks on an order item's instruction image. Only when the first instruction image has a
 * non-blank URL does it report action "53" to the renderer's listener, with the item and its
 * adapter position.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import kotlin.jvm.functions.Function1

/**
 * Item and position are read from the holder on each click, so a recycled holder reports the item
 * it currently shows.
 */
class InstructionsImageClickListener(
    private val handler: OrderItemInstructionsViewRenderer,
    private val holder: BindingViewHolder<OrderItemInstructionsRvData>
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Any null along the chain, or an empty image list, makes this false; a blank first URL
        // blocks the action even if later images have URLs.
        if (holder.item?.cakeItemImageInstruction?.instructionImages?.firstOrNull()?.url?.isNotBlank() == true) {
            // Nothing happens when the renderer has no listener set.
            handler.listener?.onItemAction(
                holder.item,
                holder.bindingAdapterPosition,
                "53"
            )
        }
    }
}
