package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The crystal video card: a header (title, subtitle, image or animation) over the video, a button,
 * background and layout. The playback fields are the card's state, kept on the data so that a
 * rebind, a detach or a lifecycle change resumes where it was; they are not read from the server.
 * Its impression flag is the tracking data's isTracked.
 */
class CrystalVideoSnippetDataType1(
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitleData: TextData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("video_container") val containerVideoData: CrystalVideoContainerData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData {

    @Transient var isPausedByUser: Boolean? = false
    @Transient var isVideoEnded: Boolean? = false
    @Transient var isPlaying: Boolean? = false
    @Transient var isCurrentItem: Boolean? = false
    /** The last position (ms) the card took of the player. */
    @Transient var currentPosition: Long = 0L
    /** The video's length (ms), once the player knows it. */
    @Transient var totalDuration: Long? = null

    fun getTitleData(): TextData? = titleData
    fun getSubtitleData(): TextData? = subtitleData
    fun getImageData(): ImageData? = imageData
}
