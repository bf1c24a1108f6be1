/*
 * Base view model for type 50 snippets that turns the autoplay flag into play or pause, then
 * refreshes the controls. It keeps the default ExoPlayer config, and its overrides are final.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerConfig

open class ZV3ImageTextSnippetType50VM:VideoSnippet4VideoVM() {
    final override fun handleAutoPlay(autoPlay: Boolean) {
        if (autoPlay) {
            playerViewHelper?.play()
        } else {
            playerViewHelper?.pause()
        }
        controlsDelegate?.updateControls()
    }

    final override fun resumePlayback() {
        playerHolder?.let {
            // Resumes only while a holder exists and reports itself active. Otherwise the call
            // does nothing.
            if(it.isActive()){
                super.resumePlayback()
            }
        }
    }

    final override fun getPlayerConfig(): ExoPlayerConfig {
        return ExoPlayerConfig.DEFAULT
    }
}
