package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One order with an open customer complaint. */
data class ComplaintsEntity(
    @Expose @SerializedName("tab_id") val orderId: String? = null,
)
