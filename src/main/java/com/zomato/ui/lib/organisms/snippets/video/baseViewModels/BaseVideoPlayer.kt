package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * A video bound to its player view from a playback info when made, on the video layer ([BaseVideoControlsVM]):
 * subclasses make the view helper it plays through and say whether it loops, is muted and plays on its own.
 */
abstract class BaseVideoPlayer(
    playerView: PlayerView,
    data: BaseVideoData,
    playbackInfo: PlaybackInfo,
    playerListener: Player.Listener?
) : BaseVideoControlsVM(playerListener) {

    /** The player view the video plays in. */
    val playable: PlayerView? get() = player

    abstract fun createPlayerViewHelper(playerView: PlayerView): ZExoPlayerViewHelper

    override fun getExoPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper = createPlayerViewHelper(requireNotNull(view))

    open fun isLooping(): Boolean = false

    open fun setMuted(shouldMute: Boolean) {
        if (shouldMute) viewHelper?.mute() else viewHelper?.unmute()
    }

    open fun isAutoPlay(): Boolean = true

    init {
        bindPlayer(playerView, data, playbackInfo)
        if (!isAutoPlay()) pauseVideo()
    }
}
