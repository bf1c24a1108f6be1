package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A request raised on an order (such as RIDER_REQUEST) and its status (such as ACTION_PENDING). */
data class OrderAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
)
