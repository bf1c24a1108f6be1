/*
 * Abandons audio focus through AlertSoundManager's lazily created video controller when invoked.
 */
package com.application.services.partner.utils

object VideoStopAction : () -> Unit {
    override fun invoke() {
        AlertSoundManager.videoControllerLazy.value.abandonAudioFocus()
    }
}
