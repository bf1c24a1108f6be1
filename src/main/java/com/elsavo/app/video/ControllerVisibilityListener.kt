/*
 * Forwards the playback controller's visibility changes to a VideoListener as a boolean that is
 * true only for View.VISIBLE.
 */
package com.elsavo.app.video

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView

internal class ControllerVisibilityListener(private val listener:CachedVideoPlayer.VideoListener) :
    PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        listener.onControllerVisibilityChanged(visibility == View.VISIBLE)
    }
}
