package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ad an outlet is booking: the campaign it renews (when it renews one) and the outlet. */
data class CreateAdsRequest(
    @SerializedName("campaign_id") val campaignId: Int? = null,
    @SerializedName("res_id") val resId: Int? = null,
) : Serializable
