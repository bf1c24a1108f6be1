/*
 * Reacts to the fragment's player events by driving its progress bar, status bar icon colour and a
 * completion timer. Buffering shows the progress bar, and either READY or the first rendered frame
 * hides it. READY also tints the status bar icons from the configured background colour. It then
 * restarts a job that hands completeAction to VideoCompleteTimerCoroutine with 80% of the
 * duration. The remaining overrides are empty or only call the default.
 */
package com.application.services.partner.utils

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.application.services.uikit.utils.ColorParseUtils
import com.application.services.uikit.utils.ViewUtils2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class VideoPlayerListener(
    private val fragment: VideoFragment
): Player.Listener {

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onCues(cues: CueGroup) {
        super.onCues(cues)
    }


    override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }




    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }




    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }




    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    /**
     * Only BUFFERING and READY are handled; IDLE and ENDED leave the progress bar as it is.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Show buffering progress
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                  }
            Player.STATE_READY -> {
                // The bar is hidden before the colour and duration steps, so it stays hidden even
                // if those steps return early.
                fragment.binding?.progressBar?.visibility = View.GONE

                val colorString = fragment.videoConfig
                    ?.bgColor?.colorHex
                // If no colour is parsed, the status bar is left unchanged.
                ColorParseUtils.parseColor(colorString)?.let { color ->
                    val isColorDark = ColorUtils.calculateLuminance(color) < 0.5 || false
                    ViewUtils2.changeStatusBarIconColor(fragment, color, isColorDark)
                }

                // Without a player, the timer is not started.
                val duration = fragment.player?.duration ?: return

                // A duration of 30 000 ms gives 24 000 ms.
                val afterMillis = (duration * 0.8).toLong()
                // With no completeAction, an earlier loadJob is not cancelled and keeps running.
                fragment.completeAction?.let {
                    // Runs in the view's lifecycle scope, so it is cancelled when the view is
                    // destroyed. Each READY event cancels the previous job and starts a new one,
                    // and loadJob keeps only the latest one.
                    fragment.loadJob?.cancel()
                    fragment.loadJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Passes the launched coroutine's scope, so cancelling loadJob also stops
                        // the work run in it.
                        VideoCompleteTimerCoroutine(afterMillis, fragment, it).run(this)
                    }
                }
            }
        }
    }


    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    /**
     * Empty, so state changes are handled only in onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onRenderedFirstFrame() {
        // Hides the bar even before READY arrives, but without the colour or timer work.
        fragment.binding?.progressBar?.visibility = View.GONE
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
    }
}
