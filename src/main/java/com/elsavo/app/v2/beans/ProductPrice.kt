package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A listing card's prices as shown: the final one (in [textColor]), the struck-through one and the original one. */
data class ProductPrice(
    @SerializedName("FinalPrice") val finalPrice: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("StrikeThroughPrice") val strikeThroughPrice: String? = null,
    @SerializedName("OriginalPrice") val originalPrice: String? = null,
    /** The unit after the final price ("/kg") and the discount's text. */
    @SerializedName("Unit") val unit: String? = null,
    @SerializedName("DiscountText") val discountText: String? = null
)
