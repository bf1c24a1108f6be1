package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface PlaybackLifecycle : Serializable {
    val isStarted: Boolean

    /**
     * Implementations may leave this empty when they hold nothing to free.
     */
    fun release()

    /** Whether the video is drawn with a stroke round it; none unless an item says so. */
    fun shouldShowStroke(): Boolean = false

    /** The item's stroke (colour and width), null when it has none. */
    fun getStrokeData(): Any? = null
}
