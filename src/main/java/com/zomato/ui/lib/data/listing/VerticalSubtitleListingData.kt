package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One row of a card's vertical subtitles: a title over a subtitle. */
data class VerticalSubtitleListingData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
) : Serializable
