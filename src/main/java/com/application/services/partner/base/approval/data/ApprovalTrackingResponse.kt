package com.application.services.partner.base.approval.data

import com.google.gson.annotations.SerializedName

/** The answer of the approval tracking call: its data holds the page's info line, filters and requests. */
class ApprovalTrackingResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") private val data: ApprovalTrackingData? = null,
) {
    fun getData(): ApprovalTrackingData? = data
}

class ApprovalTrackingData(
    @SerializedName("info") val info: String? = null,
    @SerializedName("filters") val filters: List<ApprovalTrackingFilter>? = null,
    @SerializedName("items") val items: List<ApprovalTrackingEntry>? = null,
)

/** A filter button: the action it asks the requests by, and whether the list shows it now. */
class ApprovalTrackingFilter(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
)

/** One approval request: its status tag, texts and up to two detail pairs. */
class ApprovalTrackingEntry(
    @SerializedName("id") val id: String? = null,
    @SerializedName("ref_id") val refId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle1") val subtitle1: String? = null,
    @SerializedName("subtitle2") val subtitle2: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("details") val details: List<ApprovalTrackingDetail>? = null,
)

class ApprovalTrackingDetail(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
)
