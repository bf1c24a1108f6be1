package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The header strip above a listing card: an icon and a title. */
data class CardHeaderInfo(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null
)
