package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoConfigHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * A video bound to a player view and played through a [ZExoPlayerViewHelper] (ExoPlayer 2), with the
 * player's events turned into the calls subclasses override. Observes its host's lifecycle: the player is
 * let go of when the host is destroyed. [playerListener], if any, hears the player's raw events too.
 */
open class BaseVideoControlsVM(private val playerListener: Player.Listener?) : DefaultLifecycleObserver {

    /** The player view the video is bound to. */
    var player: PlayerView? = null
        private set
    var videoData: BaseVideoData? = null
        private set
    var viewHelper: ZExoPlayerViewHelper? = null
        private set

    private val events = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) = onLoadingStateChanged(isLoading)

        override fun onPlayerError(error: PlaybackException) {
            this@BaseVideoControlsVM.onPlayerError(error)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            onPlayingStateChanged(playWhenReady)
            viewHelper?.exoPlayer?.let { onPlayerStateChanged(playWhenReady, it.playbackState) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            onPlayerStateChanged(viewHelper?.exoPlayer?.playWhenReady == true, playbackState)
        }

        override fun onRenderedFirstFrame() = this@BaseVideoControlsVM.onRenderedFirstFrame()

        override fun onTimelineChanged(timeline: Timeline, reason: Int) =
            this@BaseVideoControlsVM.onTimelineChanged(timeline, reason)
    }

    /** The helper that plays [videoData] in [view]; by default on the app's default player config. */
    open fun getExoPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val creator = ZExoConfigHelper.getInstance(view?.context).let { it.getExoCreator(it.getDefaultConfig()) }
        return ZExoPlayerViewHelper.Builder().apply {
            player = view
            uri = Uri.parse(videoData?.url ?: "")
            videoConfig = videoData?.fallbackConfig
        }.build(creator)
    }

    /** Shows [data] in [view] from [playbackInfo], sound as the app's audio setting says, and plays it. */
    fun bindPlayer(view: PlayerView, data: BaseVideoData, playbackInfo: PlaybackInfo) {
        release()
        player = view
        videoData = data
        view.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener { onControlsVisibilityChanged(it == View.VISIBLE) }
        )
        val helper = getExoPlayerViewHelper(view)
        viewHelper = helper
        helper.addPlayerListener(events)
        playerListener?.let { helper.addPlayerListener(it) }
        val muted = !VideoPreferences.isAudioOn
        data.isMuted = muted
        helper.prepare(PlaybackInfo(playbackInfo.windowIndex, playbackInfo.position, VolumeInfo(muted, 1f)))
        helper.play()
    }

    /** Plays again in [view] from where the video stood (after an error). */
    fun retryPlayback(view: PlayerView) {
        val helper = viewHelper ?: return
        if (player !== view) return
        helper.prepare(helper.getLatestPlaybackInfo())
        helper.play()
    }

    open fun onLoadingStateChanged(isLoading: Boolean) {}

    /** A playback error; true when the subclass has handled it (e.g. retried). */
    open fun onPlayerError(playbackException: PlaybackException): Boolean = false

    open fun onPlayingStateChanged(playWhenReady: Boolean) {}

    open fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    open fun onRenderedFirstFrame() {}

    /** The video's timeline changed (its duration became known, say). */
    open fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /** The player view's controls were shown or hidden. */
    open fun onControlsVisibilityChanged(isVisible: Boolean) {}

    /** The video's length in ms, 0 while unknown. */
    fun getVideoDuration(): Long = viewHelper?.getDuration() ?: 0L

    fun playVideo() {
        viewHelper?.play()
    }

    fun pauseVideo() {
        viewHelper?.pause()
    }

    /** Moves the video to [position] ms. */
    fun seekTo(position: Long) {
        viewHelper?.seekTo(position)
    }

    /** The host is pausing: the video stops where it is. */
    fun onPause() {
        pauseVideo()
        videoData?.position = viewHelper?.getLatestPlaybackInfo()?.position ?: 0L
    }

    /** The video is done with: its player is let go of. */
    fun onDestroy() {
        release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        viewHelper?.release()
        viewHelper = null
    }
}
