package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderItem

/** What an order card's header hands on: a tap on the order. */
interface OrderRenderer {
    fun onOrderClick(orderItem: OrderItem)
}
