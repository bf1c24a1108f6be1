package com.application.services.partner.ads.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** An ad the outlet ran: its product, how it ended, when it ran and what it cost. */
data class AdsHistoryCampaign(
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("spent_text") val spentText: String? = null,
) : ListItem {
    override fun getStableId(): String = "ads_history_" + campaignId
}
