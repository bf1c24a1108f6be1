package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsDelegate
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.BaseVideoPlayerHelper

/**
 * A video's playback between its data and its player: the item it plays, the player shown in a
 * player view (through [playerHelper]), whose states come back here as its listener.
 */
abstract class BaseVideoVM : Player.Listener {
    var videoData: BaseVideoData? = null
        private set

    var playerHelper: BaseVideoPlayerHelper? = null
        private set

    private var autoPlayEnabled = true

    /** The video's controls' visibility. */
    var visibility: Int = View.GONE

    /** The controls view that redraws on this view model's changes, if any. */
    var controlsDelegate: VideoControlsDelegate? = null

    open fun setItem(item: BaseVideoData?) {
        videoData = item
    }

    open fun getAutoPlay(): Boolean = autoPlayEnabled

    /** Whether there is a video to play: one with a url. */
    open fun isPlaybackEnabled(): Boolean = !videoData?.url.isNullOrBlank()

    fun enableAutoPlay(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    /** Plays in this view from now on; a player shown in another view is let go of. */
    fun attachPlayerView(playerView: PlayerView) {
        if (playerHelper?.playerView === playerView) return
        playerHelper?.release()
        playerHelper = BaseVideoPlayerHelper(playerView, this)
    }

    /** Lets go of the player view (after [release]); a later [attachPlayerView] starts afresh. */
    fun detachPlayerView() {
        playerHelper = null
    }

    open fun play() {
        playerHelper?.play()
    }

    open fun pause() {
        playerHelper?.pause()
    }

    open fun release() {
        playerHelper?.release()
    }

    fun getDuration(): Long = playerHelper?.getDuration() ?: 0L

    fun getPlaybackInfo(): PlaybackInfo =
        PlaybackInfo(position = playerHelper?.getCurrentPosition() ?: videoData?.position ?: 0L)

    fun setSoundEnabled(enabled: Boolean) {
        videoData?.isMuted = !enabled
        playerHelper?.setVolume(if (enabled) 1f else 0f)
    }
}
