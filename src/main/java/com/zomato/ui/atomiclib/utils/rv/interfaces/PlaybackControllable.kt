package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list row whose playback the list may start: whether it has something it may play. */
interface PlaybackControllable {
    fun isPlaybackEnabled(): Boolean
}
