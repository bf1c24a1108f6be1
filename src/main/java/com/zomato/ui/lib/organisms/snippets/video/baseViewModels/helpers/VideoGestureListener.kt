package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent

/** Turns a tap on the video into the controls' tap: the video unmutes and its controls show for a while. */
class VideoGestureListener(private val listener: VideoControlsListener) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onTapped()
        listener.showControls()
        listener.onUserInteraction()
        return true
    }
}
