package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One order as fetched by id. */
data class FetchedOrder(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("order") val orderItem: OrderItem? = null,
    @Expose @SerializedName("message") val message: String? = null,
)
