/*
 * Declares a contract for stopping media playback and reporting whether playback is active.
 */
package com.zomato.chatsdk.activities.helpers

interface MediaPlaybackControl {
    fun stopPlayback()
    val isPlaybackActive: Boolean
}
