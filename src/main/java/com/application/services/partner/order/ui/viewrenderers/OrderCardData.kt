package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The complaint page's order card: the order, and whether its dishes and total are open. */
class OrderCardData(val orderItem: OrderItem, var isExpanded: Boolean) : ListItem {
    override fun getStableId(): String = orderItem.id
}
