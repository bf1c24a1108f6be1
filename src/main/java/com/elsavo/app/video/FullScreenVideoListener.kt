package com.elsavo.app.video

import com.elsavo.app.databinding.ActivityHpFullScreenVideoBinding
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.google.android.exoplayer2.PlaybackException

/**
 * The full-screen video's player events: whether it is paused, which the screen hands back with the position
 * ([binding]'s video). [trackingParams] are the video's, as the banner handed them over.
 */
class FullScreenVideoListener(
    private val activity: HPFullScreenVideoActivity,
    val binding: ActivityHpFullScreenVideoBinding,
    val trackingParams: VideoTrackingParams?,
) : CachedVideoPlayer.VideoListener {

    override fun onStart() {
        activity.paused = false
    }

    override fun onStop() {
        activity.paused = true
    }

    override fun onReady() {}

    override fun onError(exception: PlaybackException?) {}

    override fun onBufferingChanged(isBuffering: Boolean) {}

    override fun onControllerVisibilityChanged(isVisible: Boolean) {}

    override fun onMuteChanged(isMuted: Boolean) {}

    override fun onScrubStopped() {}

    override fun onFirstReady() {}

    override fun setPaused(isPaused: Boolean) {
        activity.paused = isPaused
    }
}
