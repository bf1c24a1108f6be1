package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.AdsButtonContainer
import com.application.services.partner.ads.models.network.ads.AdsButtonItem
import com.application.services.partner.ads.models.network.ads.AdsCampaignStatus
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * An ad campaign's card (the ads tracking list, the campaign's detail page): the campaign, its
 * product, status, period and budget, and the card's buttons ([buttons]; [buttonContainer] for the
 * server's button row, whose types say what a tap does: "REDIRECT"/"NONE" open the link,
 * "PAYMENT" pays for the campaign again).
 */
data class AdsCuratorItem(
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("product") val product: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("status") val status: AdsCampaignStatus? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("budget_text") val budgetText: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("request_type") val requestType: String? = null,
    @SerializedName("buttons") val buttons: List<AdsButtonItem>? = null,
    @SerializedName("button_container") val buttonContainer: AdsButtonContainer? = null,
    /** Whether the card plays the confetti when it shows (a campaign that just went live); cleared once played. */
    @SerializedName("show_confetti") var shouldShowConfetti: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "ads_campaign_$campaignId"
}
