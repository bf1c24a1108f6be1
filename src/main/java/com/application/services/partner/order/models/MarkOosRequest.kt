package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The dishes an order's outlet marks out of stock; sent as built. */
class MarkOosRequest(
    @Expose @SerializedName("order_id") val orderId: String,
    @Expose @SerializedName("dish_ids") val dishIds: List<String>,
)
