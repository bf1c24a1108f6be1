package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem

/** An order card's header row: the order it stands for. */
data class OrderCardItem(
    val orderId: String? = null,
    val orderItem: OrderItem? = null,
)
