package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** The outlet's FSSAI licence as SupportAPI.getFSSAIDetails gives it: the page's title, its banner and the licence's rows. */
class FssaiDetailsResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("banner_image") val bannerImage: String? = null,
    @SerializedName("details") val details: List<FssaiDetailsItem>? = null,
)

/** One row of the licence (its number, holder, expiry, ...). */
data class FssaiDetailsItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
) : ListItem {
    override fun getStableId(): String = label.orEmpty()
}
