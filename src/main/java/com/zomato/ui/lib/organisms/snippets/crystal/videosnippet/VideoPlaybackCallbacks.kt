/*
 * Handles completion for the player that CrystalVideoSnippetView.setupVideoPlayer builds. It
 * reports the full duration as watched, which gives a fraction of 1.000, marks the item ended,
 * shows the paused icon and fades the overlay in. When both a URL and an interaction exist, it
 * also notifies the host. First-frame and start events are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class VideoPlaybackCallbacks(
    private val crystalView: CrystalVideoSnippetView
) : MediaSnippetType1VideoVM.Callback {

    override fun onRenderedFirstFrame() {}
    override fun onVideoCompleted() {
        crystalView.trackPlayDuration(
            crystalView.videoData?.totalDuration,
            crystalView.videoData?.totalDuration
        )
        crystalView.videoData?.isVideoEnded = true
        crystalView.setPlayPauseIcon(false)
        crystalView.setControlsVisible(false, true)
        (crystalView.videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData)?.run {
            val url = this.url ?: return@run
            val interaction = crystalView.getInteraction() ?: return@run
            interaction.onVideoEnded(url)
        }
    }

    override fun onVideoStarted() {}
}
