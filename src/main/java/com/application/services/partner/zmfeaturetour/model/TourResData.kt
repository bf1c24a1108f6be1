package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A Gson model of three optional strings keyed by their property names. It is nested inside
 * TourMenuData under the resData key.
 */
data class TourResData(
    @SerializedName("resDesc") @Expose
    val resDesc: String? = null,
    @SerializedName("resImageUrl") @Expose
    val resImageUrl: String? = null,
    @SerializedName("resName") @Expose
    val resName: String? = null,
)
