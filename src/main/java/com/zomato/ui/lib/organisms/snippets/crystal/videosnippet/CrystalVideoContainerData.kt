package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The video part of the crystal video card: the media, the title and subtitle over it and the
 * corner icon (whose click action, when it has one, is what a tap opens). isSoundOn is the card's
 * sound state, kept here across rebinds.
 */
class CrystalVideoContainerData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null
) : Serializable {
    @Transient var isSoundOn: Boolean = false

    fun getTitleData(): TextData? = titleData
    fun getSubtitleData(): TextData? = subtitleData
}
