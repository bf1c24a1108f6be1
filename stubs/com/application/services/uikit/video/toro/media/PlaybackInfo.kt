/*
 * Stand-in for the list-video library (toro) that the UI kit embeds under its own package; no registry serves it.
 * Own small code over media3 and RecyclerView, only the members the kit calls.
 */
package com.application.services.uikit.video.toro.media

import androidx.media3.common.C

/** Where a player stood: its window, its position in ms (unset: from the start) and its sound. */
class PlaybackInfo @JvmOverloads constructor(
    val windowIndex: Int = C.INDEX_UNSET,
    val position: Long = C.TIME_UNSET,
    val volumeInfo: VolumeInfo = VolumeInfo(false, 1f)
)
