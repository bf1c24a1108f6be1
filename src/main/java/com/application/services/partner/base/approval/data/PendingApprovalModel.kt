package com.application.services.partner.base.approval.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One offer or ad awaiting the outlet's approval. Its id and reference id name it in the actions
 * the approvals page sends back; the page keeps the selected ones in a set, so two models are the
 * same approval when both ids match.
 */
@Parcelize
data class PendingApprovalModel(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("ref_id")
    val refId: String? = null,
) : Parcelable
