package com.zomato.ui.lib.organisms.snippets.video.utils

/** A list row's video as the list's player container drives it: played, paused, asked whether it plays, let go of. */
interface VideoPlayable {
    fun play()

    fun pause()

    fun isPlaying(): Boolean

    fun release()
}
