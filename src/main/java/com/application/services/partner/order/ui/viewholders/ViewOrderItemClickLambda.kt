/*
 * Click handler that passes the bound item's orderItem to the renderer's onOrderClick, doing
 * nothing when either is null.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View

class ViewOrderItemClickLambda(
    private val viewHolder: OrderHeaderViewHolder,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        viewHolder.item?.orderItem?.let { orderItem ->
            viewHolder.renderer?.onOrderClick(orderItem)
        }
    }
}
