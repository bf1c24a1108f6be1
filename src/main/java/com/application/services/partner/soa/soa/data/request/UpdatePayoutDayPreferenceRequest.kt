package com.application.services.partner.soa.soa.data.request

import com.google.gson.annotations.SerializedName

/** The outlet's chosen payout day, sent as the request body. */
data class UpdatePayoutDayPreferenceRequest(
    @SerializedName("res_id") val resId: String? = null,
    @SerializedName("payout_day") val payoutDay: String? = null,
)
