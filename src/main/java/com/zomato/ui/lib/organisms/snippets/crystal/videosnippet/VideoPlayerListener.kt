/*
 * Extends the media VM so that player events also drive the crystal snippet's overlay. Each
 * override calls the base method first, then updates the view and its videoData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import com.google.android.exoplayer2.Player
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class VideoPlayerListener : MediaSnippetType1VideoVM {
    private val crystalView: CrystalVideoSnippetView
    private val view: MediaSnippetType1VideoView
    constructor(
        view: MediaSnippetType1VideoView,
        data: MediaSnippetType1VideoData?,
        crystalView: CrystalVideoSnippetView,
        callback: VideoPlaybackCallbacks
    ) : super(view, data, callback) {
        this.view = view
        this.crystalView = crystalView
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        val caller = crystalView
        // Buffering marks videoData as not playing and shows the spinner. Ready hides the
        // thumbnail and the spinner and shows the overlay unless the video ended. Ended only hides
        // the progress bar, and other states change nothing here.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                caller.videoData?.isPlaying = false
                caller.bufferingIcon.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                caller.customThumbnailView.visibility = View.GONE
                if (caller.videoData?.isVideoEnded != true) {
                    caller.setControlsVisible(true, true)
                }
                caller.videoProgressBar.visibility = View.GONE
                caller.bufferingIcon.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                caller.videoProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // Duration is read after the first frame and stored only when positive, so a zero or
        // unknown reading keeps the previous totalDuration used for progress and tracking.
        val videoTotalDuration = view.videoVM?.getDuration()
        videoTotalDuration?.let{
            if(it>0) {
                crystalView.videoData?.totalDuration = it
            }
        }
    }
}
