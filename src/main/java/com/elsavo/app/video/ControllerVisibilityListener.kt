package com.elsavo.app.video

import android.view.View
import com.google.android.exoplayer2.ui.i_2

internal class ControllerVisibilityListener(private val listener:CachedVideoPlayer.VideoListener) :
    i_2.e_2 {
    override fun onVisibilityChange(visibility: Int) {
        // Any value other than VISIBLE, such as INVISIBLE or GONE, is reported as hidden.
        listener.onControllerVisibilityChanged(visibility == View.VISIBLE)
    }
}
