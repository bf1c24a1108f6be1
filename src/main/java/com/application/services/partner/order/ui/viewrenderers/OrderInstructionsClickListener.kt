/*
 * Click handler for an order-instructions row. When invoked, it passes the holder's current item
 * and binding-adapter position to the owning renderer's listener. It does nothing when that
 * listener is null.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class OrderInstructionsClickListener(
    private val owner: OrderItemInstructionsViewRenderer,
    private val holder: BindingViewHolder<OrderItemInstructionsRvData>
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.listener?.onItemClick(holder.item, holder.bindingAdapterPosition)
    }
}
