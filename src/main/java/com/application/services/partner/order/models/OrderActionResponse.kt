package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to an action on an order: the order as it now stands. */
data class OrderActionResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order") val orderItem: OrderItem? = null,
)
