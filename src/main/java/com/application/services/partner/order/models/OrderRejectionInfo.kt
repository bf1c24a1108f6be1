package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.RejectReason
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What the rejection screens offer for one order: the reasons the outlet may pick from. */
data class OrderRejectionInfo(
    @Expose @SerializedName("reject_reasons") val rejectReasons: List<RejectReason?>? = null,
)
