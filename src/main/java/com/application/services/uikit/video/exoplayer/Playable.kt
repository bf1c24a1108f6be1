package com.application.services.uikit.video.exoplayer

import androidx.media3.ui.PlayerView

/** A video the kit plays: started (looping or not), shown in a player view, and let go of. */
interface Playable {
    fun play(isLoopingEnabled: Boolean)

    fun attachTo(view: PlayerView)

    fun release()
}
