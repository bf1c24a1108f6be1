package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.SerializedName

/** An action (pause, resume, cancel) on a promo, with the reason picked and the OTP that confirms it. */
class PromoActionRequest(
    @SerializedName("promo_id") val promoId: String?,
    @SerializedName("action_type") val actionType: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("otp") var otp: String? = null,
    @SerializedName("hash") var hash: String? = null,
)
