package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderDelayStateMachine
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A delayed order's header row: when the order was placed (epoch millis) and its delay states. */
data class DelayInfoRVData(
    val orderId: String,
    val orderCreatedAt: Long?,
    val delayStateMachine: OrderDelayStateMachine?,
) : ListItem {
    override fun getStableId(): String = orderId
}
