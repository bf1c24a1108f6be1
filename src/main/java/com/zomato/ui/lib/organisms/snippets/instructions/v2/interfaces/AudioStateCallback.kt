/*
 * Contract for reporting an audio error message and exposing whether playback is running.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

interface AudioStateCallback {
    fun setAudioError(error: String)
    val isPlaying: Boolean
}
