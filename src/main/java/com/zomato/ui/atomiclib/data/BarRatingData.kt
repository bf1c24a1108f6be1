package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A rating drawn as a row of stars, one per item, each in its item's colour (a dish's average rating). */
open class BarRatingData : RatingData() {
    @Expose
    @SerializedName("rating_items")
    val ratingItems: List<RatingData>? = null
}
