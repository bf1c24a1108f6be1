package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.TextData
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
    @Expose @SerializedName("complaint_messages") val complaintMessages: List<ComplaintMessage>? = null,
    @Expose @SerializedName("tag_config") val tagConfig: ComplaintTagConfig? = null,
    @Expose @SerializedName("verification_status") val verificationStatus: VerificationStatus? = null,
    @Expose @SerializedName("raised_ticket_details") val raisedTicketDetails: RaisedTicketDetails? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("description") val description: ZMTextConfig? = null,
    @Expose @SerializedName("category") val category: String? = null,
    @Expose @SerializedName("footer_text") val footerText: String? = null,
    @Expose @SerializedName("info_message") val infoMessage: AppMessage? = null,
    @Expose @SerializedName("is_urgent") val isUrgent: Boolean? = null,
    @Expose @SerializedName("extra_info") val extraInfo: List<AppMessage>? = null,
    @Expose @SerializedName("bg_color") val bgColorConfig: ColorConfig? = null,
    @Expose @SerializedName("dishes_with_issue") val dishesWithIssue: List<DishWithIssue?>? = null,
    @Expose @SerializedName("action_buttons") val actionBtnList: IssueActionButtons? = null,
    @Expose @SerializedName("header_title") val headerTitle: ZMTextConfig? = null,
    @Expose @SerializedName("is_button_visible") val isButtonVisible: Boolean? = null,
)

/** A step of a complaint's timeline: what happened, a note under it, and when. */
class ComplaintMessage(
    @Expose @SerializedName("title") val titleMessage: AppMessage? = null,
    @Expose @SerializedName("subtitle") val subtitleMessage: AppMessage? = null,
    @Expose @SerializedName("timestamp") val timestamp: String? = null,
    @Expose @SerializedName("time_color_type") val timeColorType: String? = null,
)

/** The tag on a complaint card's header: its text, fill and border colour. */
class ComplaintTagConfig(
    @Expose @SerializedName("text") val text: ZMTextConfig? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorConfig? = null,
)

/** How the platform checked a complaint: a title and its steps, each with a list of texts or of photos. */
class VerificationStatus(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("contents") val contents: List<VerificationContent?>? = null,
)

class VerificationContent(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("sub_content") val subContent: VerificationSubContent? = null,
)

/** What a verification step holds: "list" (texts) or "media_list" (photos and videos). */
class VerificationSubContent(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("items") val items: List<ZMTextConfig?>? = null,
    @Expose @SerializedName("media_list") val mediaList: List<IssueMedia?>? = null,
)

/** A photo or video ([type] "IMAGE" or "VIDEO") on a complaint. */
class IssueMedia(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
)

/** The support ticket raised on a complaint: its id, status, a line about it and the link to it. */
class RaisedTicketDetails(
    @Expose @SerializedName("ticket_id") val ticketId: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("details_text") val detailsText: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
)

/** A dish the complaint is about: its name and what is wrong with it. */
class DishWithIssue(
    @Expose @SerializedName("name") val name: ZMTextConfig? = null,
    @Expose @SerializedName("issue") val issue: ZMTextConfig? = null,
) {
    /** The dish's row on the complaint card: the name on the left, the issue on the right. */
    fun toItemData(markdownParser: MarkdownParser): TwoTextHorizontalData = TwoTextHorizontalData(
        name?.let { it.buildTextData(markdownParser.parse(it.getValue())) },
        issue?.let { it.buildTextData(markdownParser.parse(it.getValue())) },
    )
}

/** The action buttons under a complaint card. */
class IssueActionButtons(
    @Expose @SerializedName("buttons") val buttons: List<IssueActionButton?>? = null,
)

/** An action under a complaint card: its text, icon and what a tap does. */
class IssueActionButton(
    @Expose @SerializedName("text") val text: ZMTextConfig? = null,
    @Expose @SerializedName("icon") val iconConfig: IconConfig? = null,
    @Expose @SerializedName("click_action") val clickAction: ClickActionData? = null,
) {
    fun toTextData(): TextData? = text?.getTextData()
}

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
