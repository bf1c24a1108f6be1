package com.application.services.partner.data.model.order

/** What an action on an order card gave back: the updated order, the action's code and any dialog to show. */
data class OrderCardActionResult(
    val orderItem: OrderItem? = null,
    val dialogData: DialogData? = null,
    val actionCode: Int = 0,
)
