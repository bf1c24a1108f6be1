package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** A list row holding a video: the container it is shown in, whether its media is a network video, and the video. */
interface VideoPlayableHolder {
    fun attachContainer(toroContainer: Container?)

    fun hasNetworkVideo(): Boolean

    fun getVideoData(): BaseVideoData?
}
