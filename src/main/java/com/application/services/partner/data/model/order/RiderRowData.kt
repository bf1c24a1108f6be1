package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The rider row of an order's card: the order and the rider the platform assigned to it ([data]). */
data class RiderRowData(val orderItem: OrderItem, val data: RiderDetails) : ListItem {
    override fun getStableId(): String = "rider_${orderItem.id}"

    val orderState: String? get() = orderItem.status
}
