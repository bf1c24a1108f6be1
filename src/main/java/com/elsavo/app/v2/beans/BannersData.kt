package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A home "Banners" rail's answer: the banners it scrolls through. */
data class BannersData(
    @SerializedName("Banners") val banners: List<HomeBannerData>? = null,
)
