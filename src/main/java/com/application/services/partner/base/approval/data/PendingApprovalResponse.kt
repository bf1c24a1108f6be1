package com.application.services.partner.base.approval.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pending approvals page: its kind ("offers" lists offers to tick and approve together, any
 * other kind ads, one by one), its header and the approvals waiting on the outlet.
 */
class PendingApprovalResponse(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("header") val header: PendingApprovalHeader? = null,
    @Expose @SerializedName("models") val models: List<PendingApprovalModel>? = null,
)

class PendingApprovalHeader(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
)
