package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.data.model.order.OrderItem

/** The screen holding the order that a sheet opened over it acts on (the complaint page). */
interface OrderProvider {
    fun getOrderItem(id: String?): OrderItem?

    fun findOrderItem(orderId: String?): OrderItem? = getOrderItem(orderId)
}
