package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.SerializedName

/** A billing line's tappable info on an ad's card: its text and what a tap does ("BOTTOM_SHEET" opens its details). */
data class AdsBillingClickableInfo(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
)
