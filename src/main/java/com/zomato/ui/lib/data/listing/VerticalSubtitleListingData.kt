package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One row of a card's vertical subtitles: a title over a subtitle, or a row of subtitles or of tags. */
data class VerticalSubtitleListingData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitles") val subtitles: List<TextData>? = null,
    @Expose @SerializedName("tags") val tags: List<VerticalSubtitleTagData>? = null
) : Serializable

/** A tag in a subtitle row: its text on a rounded colour, paddingDimen its corner radius (dp). */
data class VerticalSubtitleTagData(
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("padding_dimen") val paddingDimen: Int? = null
) : Serializable
