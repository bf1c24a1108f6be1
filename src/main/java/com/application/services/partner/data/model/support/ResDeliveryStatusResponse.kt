package com.application.services.partner.data.model.support

import com.google.gson.annotations.SerializedName

/**
 * Why the outlet takes no deliveries, as its offline page shows it: the status (code 0 when it
 * takes orders), a message, a button to act on it, and which helpline to offer (3 = email, else call).
 */
data class ResDeliveryStatusResponse(
    @SerializedName("status_code") val statusCode: Int? = null,
    @SerializedName("status_title") val statusTitle: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("cta_deeplink") val ctaDeeplink: String? = null,
    @SerializedName("helpline_type") val helplineType: Int? = null,
)
