package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/** The search bar: its background, border and icon. */
data class SearchContainer(
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BorderData") val borderData: BorderStyle? = null,
    @SerializedName("Icon") val icon: IconData? = null,
)

/** The header's two banner pictures and the share of the header (percent) the first one takes. */
data class HeaderBannerData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("SecondaryImageUrl") val secondaryImageUrl: String? = null,
    @SerializedName("ViewPercentage") val viewPercentage: ViewPercentage? = null,
)

/** A width and height in percent. */
data class ViewPercentage(
    @SerializedName("Width") val width: Float? = null,
    @SerializedName("Height") val height: Float? = null,
)
