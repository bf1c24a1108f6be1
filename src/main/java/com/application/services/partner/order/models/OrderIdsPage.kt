package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of order ids of one list (active, returning, history). */
data class OrderIdsPage(
    @Expose @SerializedName("order_ids") val orderIds: List<OrderIdItem>? = null,
    @Expose @SerializedName("count") val count: Int = orderIds?.size ?: 0,
)

/** One order id of a list. */
data class OrderIdItem(
    @Expose @SerializedName("id") val id: String? = null,
)
