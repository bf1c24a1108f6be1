package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The rating a card shows at its bottom. */
data class BottomRatingData(
    @Expose @SerializedName("rating") val rating: RatingData? = null
) : Serializable
