package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A listing card's offers: the banner tag over the card, the offer rows (the card shows two) and their fill. */
data class ProductOffer(
    @SerializedName("BannerTag") val bannerTag: Tag? = null,
    @SerializedName("Tags") val tags: List<Tag?>? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null
)
