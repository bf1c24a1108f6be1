/*
 * Gson models for two server-sent configurations of the complaint flow: the need-help sheet's
 * refund question with its customer-experience block, and the complaint page's pair of styled
 * buttons. Each is a data class whose every field defaults to null, so Gson can build it without
 * arguments and a key missing from the JSON stays null.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.StyledText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Customer-issue options shown in the need-help sheet, kept as JSON under "CUSTOMER_RES" in
 * AppPreferences.
 */
data class CustomerIssueOptionsResponse(
    @Expose @SerializedName("refund_question") val refundQuestion: String? = null,
    @Expose @SerializedName("customer_exp_details") val customerExpDetails: CustomerExpDetails? = null
)

/**
 * The need-help sheet's body: a header, plain and premium styled lines, steps and a note, a video
 * and an image by URL, a refund action and a primary action, then a bottom banner, deep link and
 * closing text.
 */
data class CustomerExpDetails(
    @Expose @SerializedName("header_text") val headerText: String? = null,
    @Expose @SerializedName("texts") val texts: List<StyledText?>? = null,
    @Expose @SerializedName("premium_texts") val premiumTexts: List<StyledText?>? = null,
    @Expose @SerializedName("steps") val steps: List<StyledText?>? = null,
    @Expose @SerializedName("note") val note: StyledText? = null,
    @Expose @SerializedName("video_url") val videoUrl: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("refund_action") val refundAction: CustomerExpAction? = null,
    @Expose @SerializedName("primary_action") val primaryAction: CustomerExpAction? = null,
    @Expose @SerializedName("bottom_banner_url") val bottomBannerUrl: String? = null,
    @Expose @SerializedName("deeplink") val deepLink: String? = null,
    @Expose @SerializedName("bottom_text") val bottomText: String? = null
)

/**
 * An action button of that sheet: its label, with its text and fill colours kept as unparsed
 * strings.
 */
data class CustomerExpAction(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("text_color") val textColor: String? = null,
    @Expose @SerializedName("bg_color") val backgroundColor: String? = null
)

/**
 * How the complaint page styles its two buttons (give a refund, decline), kept as JSON under
 * "customer_issue_options" in AppPreferences.
 */
data class CustomerIssueOptions(
    @Expose @SerializedName("positive_option") val positiveOption: CustomerIssueButtonOption? = null,
    @Expose @SerializedName("negative_option") val negativeOption: CustomerIssueButtonOption? = null
)

/**
 * One of the complaint page's two buttons: its label, and its colour as a string.
 */
data class CustomerIssueButtonOption(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("color") val color: String? = null
)
