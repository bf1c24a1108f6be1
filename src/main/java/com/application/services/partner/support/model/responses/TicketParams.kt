package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What a ticket raised from a concern is filed under: the partner, its category and the order it is about. */
data class TicketParams(
    @Expose @SerializedName("partner_id") val partnerId: String? = null,
    @Expose @SerializedName("category_name") val categoryName: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
)
