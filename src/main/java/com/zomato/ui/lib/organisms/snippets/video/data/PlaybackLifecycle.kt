package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface PlaybackLifecycle : Serializable {
    val isStarted: Boolean

    /**
     * Implementations may leave this empty when they hold nothing to free.
     */
    fun release()
}
