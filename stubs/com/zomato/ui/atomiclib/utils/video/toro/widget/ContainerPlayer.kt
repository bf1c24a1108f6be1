/*
 * Stand-in for the list-video library (toro) as the atomic kit embeds it: the row contracts its list container
 * plays through, only the members the kit calls.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import java.lang.ref.WeakReference

/** What the container asks a row before playing it. */
interface ContainerCallback {
    fun wantsToPlay(): Boolean
}

/** A list row that plays in a container: set up from where it last stood, played, paused and let go of. */
interface ContainerPlayer : ContainerCallback {
    fun getPlayerView(): View

    fun getCurrentPlaybackInfo(): PlaybackInfo

    fun initialize(container: WeakReference<Container>?, savedPlaybackInfo: PlaybackInfo?)

    fun play()

    fun pause()

    fun isPlaying(): Boolean

    fun release()

    /** The row's place in the list; the container plays rows in this order. */
    fun getPlayerOrder(): Int
}
