package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A customer's complaint on an order: what it is about (title, type: 102 for one without dishes,
 * the dishes and photos reported), where it stands ([status], [statusCode]), whether a refund or
 * feedback may still be given, and when it was raised.
 */
class CustomerIssue(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("issue_title") val issueTitle: String? = null,
    @Expose @SerializedName("issue_type") val issueType: String? = null,
    @Expose @SerializedName("type") val type: Int? = null,
    @Expose @SerializedName("status_code") val statusCode: Int? = null,
    @Expose @SerializedName("status") val status: CustomerIssueStatus? = null,
    @Expose @SerializedName("dishes") val dishes: List<Dish?>? = null,
    @Expose @SerializedName("image_urls") val imageUrls: List<String>? = null,
    @Expose @SerializedName("refund_allowed") val refundAllowed: Boolean? = null,
    @Expose @SerializedName("feedback_eligible") val feedbackEligible: Boolean? = null,
    @Expose @SerializedName("created_at") val createdAt: String? = null,
    @Expose @SerializedName("complaint_status_data") val complaintStatusData: ComplaintStatusData? = null,
    @Expose @SerializedName("realtime_refund_action_data") val realtimeRefundActionData: RealtimeRefundActionData? = null,
)

/** Where a complaint stands: its state ("FEEDBACK_SUBMITTED", "RESOLVED", ...), title and status message. */
class CustomerIssueStatus(
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("status_message") val statusMessage: AppMessage? = null,
) {
    /** The status as shown (its title). */
    val text: String? get() = title
}

/** A refund offered on a complaint: its label and amount, the amount as shown and its currency. */
class RefundOptions(
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("amount_text") val amountText: String? = null,
    @Expose @SerializedName("currency_symbol") val currencySymbol: String? = null,
)
