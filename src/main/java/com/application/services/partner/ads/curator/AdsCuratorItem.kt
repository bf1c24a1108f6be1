package com.application.services.partner.ads.curator

import androidx.databinding.ObservableField
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * An ad campaign's card in the ads pages' lists (the tracking tab's rows): which campaign, its ad product, its
 * status (observable, as a page updates it in place), the request it was booked by, and its buttons.
 * [buttons] are plain links; [buttonsData] the buttons whose action the page carries out (pay, open a link).
 * [shouldShowConfetti] is set for a campaign the page celebrates once (it just went live).
 */
class AdsCuratorItem(
    val campaignId: String?,
    val product: Int? = null,
    val productName: String? = null,
    val status: ObservableField<AdsCampaignStatus> = ObservableField(),
    val period: String? = null,
    val budgetText: String? = null,
    val requestId: String? = null,
    val requestType: String? = null,
    val buttons: List<AdsButtonData>? = null,
    val buttonsData: AdsButtonsData? = null,
    var shouldShowConfetti: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "ads_campaign_$campaignId"
}

/** A campaign's status: its code (the order the server lists statuses in), key and the text shown. */
data class AdsCampaignStatus(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("text") val text: String? = null,
)

/** A campaign card's button: its text, what it does ("PAYMENT", "REDIRECT", "NONE") and the link it opens. */
data class AdsButtonData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)

/** The buttons a campaign card carries out itself. */
data class AdsButtonsData(
    @SerializedName("buttons") val buttons: List<AdsButtonData>? = null,
)
