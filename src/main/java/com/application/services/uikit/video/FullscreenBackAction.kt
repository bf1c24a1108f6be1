/*
 * A no-argument callback that asks the given fullscreen activity to exit fullscreen.
 */
package com.application.services.uikit.video

class FullscreenBackAction(val activity : VideoFullscreenActivity): () -> Unit {
    override fun invoke() {
        activity.exitFullscreen()
    }
}
