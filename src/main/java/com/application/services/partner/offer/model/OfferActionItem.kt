package com.application.services.partner.offer.model

import com.google.gson.annotations.SerializedName

/**
 * A button on an offer's card: its text, colour and whether it is enabled, and what a tap does
 * ([type]: "deeplink"/"renew_promo" open [deepLink]; "pause_promo", "resume_promo", "cancel_promo"
 * act on the promo [promoId]; "stop_offer" asks first).
 */
data class OfferActionItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("deeplink") val deepLink: String? = null,
    @SerializedName("promo_id") val promoId: String? = null,
)
