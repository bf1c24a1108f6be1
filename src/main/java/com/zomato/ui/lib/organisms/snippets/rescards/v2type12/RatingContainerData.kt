/*
 * Pairs a rating snippet with an optional right-hand button, both read from JSON by their
 * serialized keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Both parts default to null, so either key may be missing from the JSON.
 */
data class RatingContainerData (
    @Expose
    @SerializedName("rating")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null

): Serializable
