package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.data.model.video.VideoData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A video's preview card: its fill colour, the video (thumbnail, length) its three texts and its link; a list row of its own ([YoutubeVideoPreviewVR]). */
class YoutubeVideoPreviewData(
    val backgroundColor: Int? = null,
    val videoData: VideoData? = null,
    val title: TextData? = null,
    val videoTitle: TextData? = null,
    val description: TextData? = null,
    val videoUrl: String? = null,
) : ListItem {
    override fun getStableId(): String = videoUrl ?: hashCode().toString()
}
