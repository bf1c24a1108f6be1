package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The star bar's rating (1 to 5 stars) and the animation played at the top rating. */
data class StarRating(
    @SerializedName("rating") @Expose val rating: Int? = null,
    @SerializedName("max_rating_animation") @Expose val maxRatingAnimation: AnimationData? = null
) : Serializable
