package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * Opens the link an order card's instruction row carries (the order's help, made once per card holder by
 * [OrderItemVR]) from the card's screen, tracked as action 14 (open_order_support).
 */
class OrderLinkHandler(
    private val holder: OrderCardViewHolder,
    private val renderer: OrderItemVR,
) : ListItemListener {

    override fun onItemClick(item: ListItem?, position: Int) {
        val link = (item as? InstructionRowData)?.link?.takeIf { it.isNotBlank() } ?: return
        val context = renderer.orderActionListener?.getHostContext() ?: holder.itemView.context
        openDeepLink(context, link, null)
        holder.orderItem?.let { OrderItemVR.trackEvent(14, it.status, it.id) }
    }
}
