/*
 * Holds one video list item and acts as the ToroPlayer that a Container initializes. isPlayable
 * decides from on-screen area and autoPlay whether the item should play. initialize builds an
 * ExoPlaybackHelper for the bound URI, play, pause and getPlaybackInfo work through that helper,
 * and release tears it down. The helper is the only playback state the holder owns, and every
 * method falls back to a default while it is null. A nested Player.Listener hides the thumbnail
 * once the player is ready to play.
 */
package com.application.services.uikit.video

import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.DeviceInfo
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.application.services.uikit.databinding.VideoViewBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.video.exoplayer.ExoPlaybackHelper
import com.application.services.uikit.video.toro.ToroPlayer
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.widget.Container

class VideoViewHolder(val videoViewBinding: VideoViewBinding) :
    BindingViewHolder<VideoData>(videoViewBinding), ToroPlayer {

    /**
     * Created in initialize and cleared in release; null means no player is attached.
     */
    var playerHelper: ExoPlaybackHelper? = null

    /**
     * Set by VideoVR.bindViewHolder; initialize creates no helper while this is null.
     */
    var videoUri: Uri? = null

    override fun getPlayerView(): View {
        return videoViewBinding.videoPlayerView
    }

    class VideoPlayerListener(val videoViewHolder: VideoViewHolder) : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {

        }

        override fun onCues(cueGroup: CueGroup) {

        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {

        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

        }

        override fun onVideoSizeChanged(b: VideoSize) {

        }

        override fun onMetadata(metadata: Metadata) {

        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

        }

        override fun onTracksChanged(tracks: Tracks) {

        }

        override fun onDeviceInfoChanged(info: DeviceInfo) {

        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

        }

        override fun onCues(cues: List<Cue>) {

        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

        }

        override fun onIsLoadingChanged(isLoading: Boolean) {

        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {

        }

        override fun onLoadingChanged(isLoading: Boolean) {

        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

        }

        override fun onPlaybackStateChanged(playbackState: Int) {

        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

        }

        /**
         * In the Player.Listener contract the first argument is playWhenReady, so the thumbnail
         * hides once the player is ready and asked to play.
         */
        override fun onPlayerStateChanged(isPlaying: Boolean, playbackState: Int) {
            // Hide the thumbnail once the video is ready and set to play
            if (playbackState == Player.STATE_READY && isPlaying) {
                videoViewHolder.videoViewBinding.thumbnail.visibility = (View.GONE)
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onRenderedFirstFrame() {

        }

        override fun onRepeatModeChanged(repeatMode: Int) {

        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {

        }

        override fun onVolumeChanged(volume: Float) {

        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {

        }

    }

    /**
     * Playable only when at least 85% of the player view's area is on screen and autoPlay is true.
     * A detached or zero-area view, or a null autoPlay, gives false. Example: a 1000x500 view with
     * 1000x450 visible gives 0.9 and qualifies, while 1000x400 visible gives 0.8 and does not.
     */
    override fun isPlayable(): Boolean {

        // Fraction of the player's area that is currently visible on screen
        val percentageVisibleToScroll = (
                if (itemView.parent != null) {
                    val rect = Rect()
                    val playerView = getPlayerView()
                    // The full view size in its own coordinates, used as the denominator.
                    playerView.getDrawingRect(rect)
                    val firstRectSurface = rect.width() * rect.height()
                    val drawRect = Rect()
                    // Only the on-screen part; false when none of the view is visible, and the
                    // area check avoids dividing by zero.
                    val firstIsVisible = playerView.getGlobalVisibleRect(drawRect, Point())
                    if (firstIsVisible && firstRectSurface > 0)
                        (drawRect.height() * drawRect.width()).toFloat() / firstRectSurface
                    else 0f
                } else 0f
                )

        if (percentageVisibleToScroll >= 0.85f) {
            item?.autoPlay?.run {
                if (this) return true
            }
        }
        return false
    }

    /**
     * updatePlaybackInfo refreshes the playable's snapshot before it is copied; with no helper, a
     * default PlaybackInfo is returned.
     */
    override fun getPlaybackInfo(): PlaybackInfo {
        return playerHelper?.let { helper ->
            val playable = helper.playable
            playable.updatePlaybackInfo()
            val info = playable.playbackInfo
            PlaybackInfo(info.windowIndex, info.position, info.volumeInfo)
        } ?: PlaybackInfo()
    }

    /**
     * Reports playWhenReady, so a player that is buffering with playWhenReady set also counts as
     * playing.
     */
    override fun isPlaying(): Boolean {
        return playerHelper?.playable?.player?.playWhenReady ?: false
    }

    /**
     * Pending handler work and view links are cleared before the listeners are removed and the
     * playable is released, and the helper is nulled last so the next initialize builds a fresh
     * one.
     */
    override fun release() {
        playerHelper?.let { helper ->
            helper.handler.removeCallbacksAndMessages(null)
            helper.container = null
            val playable = helper.playable
            playable.setPlayerView(null)
            // Gives remove a non-null set, creating an empty one if the helper had none.
            if (helper.volumeChangeListeners == null) {
                helper.volumeChangeListeners = ToroPlayer.VolumeChangeListeners()
            }
            playable.volumeChangeListeners.remove(helper.volumeChangeListeners)
            if (helper.errorListeners == null) {
                helper.errorListeners = ToroPlayer.ErrorListeners()
            }
            playable.errorListeners.remove(helper.errorListeners)
            playable.eventListeners.remove(helper.eventListener)
            playable.release()
            videoViewBinding.videoPlayerView.player = null
            playerHelper = null
        }
    }

    /**
     * Only clears playWhenReady; position and resources are kept until release.
     */
    override fun pause() {
        playerHelper?.playable?.player?.playWhenReady = false
    }

    override fun play() {
        playerHelper?.playable?.play()
    }

    /**
     * An existing helper is reused; with no helper and a null videoUri, the posted initialize does
     * nothing.
     */
    override fun initialize(container: Container, playbackInfo: PlaybackInfo?) {
        val uri = videoUri

        if (uri != null) {
            playerHelper = playerHelper ?: ExoPlaybackHelper(
                this@VideoViewHolder,
                uri
            )
        }

        // Posted so the helper initializes after the current message on the UI thread, such as an
        // ongoing bind or layout, has finished.
        itemView.post {
            playerHelper?.initialize(
                container,
                playbackInfo
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
