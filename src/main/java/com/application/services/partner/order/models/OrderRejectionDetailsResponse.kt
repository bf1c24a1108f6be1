package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What the rejection screens show for an order, or why the backend gives nothing. */
class OrderRejectionDetailsResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("rejection_info") val rejectionInfo: OrderRejectionInfo? = null,
)
