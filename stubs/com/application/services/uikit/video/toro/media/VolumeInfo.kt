/*
 * Stand-in for the list-video library (toro) that the UI kit embeds under its own package; no registry serves it.
 * Own small code over media3 and RecyclerView, only the members the kit calls.
 */
package com.application.services.uikit.video.toro.media

/** A player's sound: muted or not, and its volume from 0 to 1. */
data class VolumeInfo(val isMute: Boolean, val volume: Float)
