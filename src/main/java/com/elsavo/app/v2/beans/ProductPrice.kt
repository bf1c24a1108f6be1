package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A listing card's prices as shown: the final one (in [textColor]), the struck-through one and the original one. */
data class ProductPrice(
    @SerializedName("FinalPrice") val finalPrice: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("StrikeThroughPrice") val strikeThroughPrice: String? = null,
    @SerializedName("OriginalPrice") val originalPrice: String? = null
)
