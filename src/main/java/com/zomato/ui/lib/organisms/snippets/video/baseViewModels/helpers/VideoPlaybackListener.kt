package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The view a video view model plays for: hears of a full-screen tap and of the video's end. */
interface VideoPlaybackListener {
    /** Full screen was asked for on [item], playing at [playbackInfo]. */
    fun onFullScreenClicked(item: BaseVideoData, playbackInfo: PlaybackInfo)

    fun videoPlaybackEnded()
}
