package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A change the customer asked for after the order was placed; a cancellation is one kind. */
data class MacData(
    @Expose @SerializedName("isCancellationRequest") val isCancellationRequest: Boolean = false,
)
