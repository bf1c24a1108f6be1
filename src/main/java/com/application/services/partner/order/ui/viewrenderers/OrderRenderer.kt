package com.application.services.partner.order.ui.viewrenderers

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem

/** What an order card's header hands on: a tap on the order, and the actions taken on it to follow. */
interface OrderRenderer {
    fun onOrderClick(orderItem: OrderItem)

    /** The progress of the actions taken on order [orderId], shown at [position]; null when none can be followed. */
    fun observeActions(position: Int, orderId: String): LiveData<Resource<OrderCardActionResult>>?
}
