/*
 * A video view model that turns autoplay off and maps setPlaying straight to play or pause on
 * playerHelper, doing nothing when playerHelper is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class VideoCardViewModel : VideoSnippet4VideoVM() {
    override fun isAutoPlayEnabled(): Boolean {
        return false
    }

    override fun setPlaying(playing: Boolean) {
        if(playing) {
            playerHelper?.play()
        } else {
            playerHelper?.pause()
        }
    }
}
