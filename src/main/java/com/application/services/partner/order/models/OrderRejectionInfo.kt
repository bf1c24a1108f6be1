package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.RejectReason
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What the rejection screens offer for one order: the reasons the outlet may pick from, and the page
 * asking it to keep the order first (none: straight to the reasons).
 */
data class OrderRejectionInfo(
    @Expose @SerializedName("reject_reasons") val rejectReasons: List<RejectReason?>? = null,
    @Expose @SerializedName("convince_screen_info") val convinceScreenInfo: ConvinceScreenInfo? = null,
)
