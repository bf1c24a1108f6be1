package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The tag over a media item's top left corner: a title, a text to its right and a subtitle, on a colour with a border. */
data class MediaTopContainerData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null
) : Serializable
