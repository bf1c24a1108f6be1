/*
 * Stand-in for the list-video library (toro) that the UI kit embeds under its own package; no registry serves it.
 * Own small code over media3 and RecyclerView, only the members the kit calls.
 */
package com.application.services.uikit.video.toro

import android.view.View
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.application.services.uikit.video.toro.widget.Container
import java.util.concurrent.CopyOnWriteArraySet

/** A list row that plays: the Container initializes, plays, pauses and releases it as it scrolls. */
interface ToroPlayer {
    fun getPlayerView(): View

    fun getPlaybackInfo(): PlaybackInfo

    fun initialize(container: Container, playbackInfo: PlaybackInfo?)

    fun play()

    fun pause()

    fun isPlaying(): Boolean

    fun release()

    /** Whether the row may play now (e.g. enough of it is on screen). */
    fun isPlayable(): Boolean

    fun interface OnVolumeChangeListener {
        fun onVolumeChanged(volumeInfo: VolumeInfo)
    }

    fun interface OnErrorListener {
        fun onError(error: Exception)
    }

    /** A set of volume listeners that is itself one, telling each. */
    class VolumeChangeListeners : CopyOnWriteArraySet<OnVolumeChangeListener>(), OnVolumeChangeListener {
        override fun onVolumeChanged(volumeInfo: VolumeInfo) = forEach { it.onVolumeChanged(volumeInfo) }
    }

    /** A set of error listeners that is itself one, telling each. */
    class ErrorListeners : CopyOnWriteArraySet<OnErrorListener>(), OnErrorListener {
        override fun onError(error: Exception) = forEach { it.onError(error) }
    }
}
