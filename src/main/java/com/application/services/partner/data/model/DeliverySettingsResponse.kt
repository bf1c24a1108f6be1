package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The delivery settings page: the delivery switch's text and state, and the reasons for turning it off. */
data class DeliverySettingsResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("is_on") val isOn: Boolean = false,
    @Expose @SerializedName("off_reasons") val offReasons: List<OffReason>? = null,
)
