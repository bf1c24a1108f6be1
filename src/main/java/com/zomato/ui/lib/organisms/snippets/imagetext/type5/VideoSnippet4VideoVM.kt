package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * The video view model of video snippet type 4 and the cards built on it: plays and pauses as it is
 * told to, and follows the screen's lifecycle (a resumed screen plays when auto-play is on, a screen
 * only started pauses).
 */
open class VideoSnippet4VideoVM : BaseVideoVM() {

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
