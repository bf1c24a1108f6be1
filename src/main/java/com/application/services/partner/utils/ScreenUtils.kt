package com.application.services.partner.utils

/** How the app's screens are laid out. */
object ScreenUtils {
    /** Whether screens draw edge to edge (behind the status bar); a full-screen shell turns it on. */
    var isFullScreenMode = false
        private set

    fun activateFullScreenMode() {
        isFullScreenMode = true
    }
}
