package com.application.services.uikit.video

import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.toro.media.PlaybackInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A video row (VideoVR) or a full-screen video: its address, thumbnail, size and corners, and whether it plays
 * by itself. playbackInfo and isUnmuted are the row's state while it shows, not sent on.
 */
@Parcelize
data class VideoData(
    val url: String? = null,
    val autoPlay: Boolean? = null,
    val isStreamingUrl: Boolean? = null,
    val thumbnailUrl: String? = null,
    val thumbnailRes: Int? = null,
    val heightDimenRes: Int? = null,
    val dimensionRatio: String? = "16:9",
    val cornerRadius: Int? = null,
    val shouldClipToOutline: Boolean? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigAccessor, Parcelable {
    @IgnoredOnParcel
    var playbackInfo: PlaybackInfo? = null

    @IgnoredOnParcel
    var isUnmuted: Boolean? = null

    override fun getStableId(): String = url.orEmpty()
}
