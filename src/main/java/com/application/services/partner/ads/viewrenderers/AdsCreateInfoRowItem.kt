package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** One ad product on the ads home: its title, detail rows, sample posters, tag, status and a link. */
data class AdsCreateInfoRowItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("status") val status: AdsCreateInfoStatus? = null,
    @SerializedName("tag") val tag: AdsCreateInfoTag? = null,
    /** Image urls of sample ads, shown in the card's looping strip. */
    @SerializedName("posters") val posters: List<String>? = null,
    @SerializedName("separator_visible") val separatorVisible: Boolean? = null,
    @SerializedName("extra_info") val extraInfo: AdsCreateExtraInfo? = null,
    @SerializedName("rounded_corners") val roundedCorners: Boolean = false,
    /** The card's detail rows (texts and titles), filled by the page from the server's rows. */
    @Transient val items: List<ListItem>? = null,
) : ListItem {
    override fun getStableId(): String = "ads_create_info_" + title.orEmpty()
}

data class AdsCreateInfoTag(
    @SerializedName("label") val label: String? = null,
    @SerializedName("bg_color") val backgroundColor: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
)

data class AdsCreateExtraInfo(
    @SerializedName("info_text") val infoText: String? = null,
    @SerializedName("action_label") val actionLabel: String? = null,
    @SerializedName("action_deeplink") val actionDeeplink: String? = null,
)

/** Taps on an ad product's card: its create button and its extra info's action. */
interface AdCreateInfoItemInteraction {
    fun onCreateAdClicked(item: AdsCreateInfoRowItem) {}

    fun onActionLabelClicked(item: AdsCreateInfoRowItem) {}
}
