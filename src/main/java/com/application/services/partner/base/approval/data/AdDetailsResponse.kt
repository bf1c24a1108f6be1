package com.application.services.partner.base.approval.data

import com.application.services.uikit.utils.ButtonData
import com.google.gson.annotations.SerializedName

/** The answer of the ad details call: the ads of the requests asked for. */
class AdDetailsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AdDetailsData? = null,
)

/**
 * The page's title, an ad a section (its title and label/value rows), the actions (each button's
 * action type is the tag the page's dialogs are found by), the terms to accept and the payment
 * flow the ads run in.
 */
class AdDetailsData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sections") val sections: List<AdDetailsSection>? = null,
    @SerializedName("buttons") val buttons: List<AdDetailsButton>? = null,
    @SerializedName("tnc_text") val tncText: String? = null,
    @SerializedName("flow_type") val flowType: String? = null,
)

class AdDetailsSection(
    @SerializedName("title") val title: String? = null,
    @SerializedName("rows") val rows: List<ApprovalTrackingDetail>? = null,
)

class AdDetailsButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("button_type") val buttonType: Int = 0,
)
