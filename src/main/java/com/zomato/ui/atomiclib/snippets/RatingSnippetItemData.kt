package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.RatingData
import java.io.Serializable

/** A rating shown in a snippet: its display type and the rating itself. */
open class RatingSnippetItemData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("rating") val ratingData: RatingData? = null
) : Serializable
