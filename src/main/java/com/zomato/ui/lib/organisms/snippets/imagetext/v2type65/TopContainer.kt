/*
 * Holds the top section of the snippet, read by Gson from the keys title, rating_snippets and
 * button; every property defaults to null, so a key missing from the payload leaves its property
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Because of Serializable, Java serialization of an instance succeeds only if its non-null nested
 * values can be serialized too.
 */
data class TopContainer(
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable, TitleDataProvider
