package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A customer's complaint on an order ([issue]; the complaint pages call it [customerIssue]) and its refund options. */
class ServiceRecovery(
    @Expose @SerializedName("issue") val issue: CustomerIssue? = null,
    @Expose @SerializedName("refund_options") val refundOptions: List<RefundOptions?>? = null,
) {
    val customerIssue: CustomerIssue? get() = issue
}
