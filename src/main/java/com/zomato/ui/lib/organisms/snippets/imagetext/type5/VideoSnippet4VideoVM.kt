package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerConfig
import com.zomato.ui.lib.organisms.snippets.video.utils.BaseVideoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * The video view model of video snippet type 4 and the cards built on it: plays and pauses as it is
 * told to, and follows the screen's lifecycle (a resumed screen plays when auto-play is on, a screen
 * only started pauses).
 */
open class VideoSnippet4VideoVM : BaseVideoVM() {

    /** The container player helper, when the video plays through one. */
    var playerViewHelper: ZExoPlayerViewHelper? = null

    /** The helper playing this video in its list row, when the row set one (else the player view attached here). */
    var playerHolder: BaseVideoPlayerHelper? = null

    open fun handleAutoPlay(autoPlay: Boolean) {
        enableAutoPlay(autoPlay)
    }

    open fun resumePlayback() {
        playerHolder?.play() ?: play()
    }

    open fun pausePlayback() {
        playerHolder?.pause() ?: pause()
    }

    override fun release() {
        playerHolder?.release()
        super.release()
    }

    /** How this video's players are made. */
    open fun getPlayerConfig(): ExoPlayerConfig = ExoPlayerConfig.DEFAULT

    open fun isAutoPlayEnabled(): Boolean = getAutoPlay()

    open fun setPlaying(playing: Boolean) {
        if (playing) play() else pause()
    }

    open fun onResumed() {
        if (isAutoPlayEnabled()) play()
    }

    open fun onStarted() {
        pause()
    }
}
