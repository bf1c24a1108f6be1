/*
 * Calls onTwoFingerDoubleTap after five two-finger taps within 5000 ms of the first tap's
 * downTime; subclasses pass every MotionEvent to onTouchEvent. Example: taps starting at 1000
 * whose fifth ACTION_UP arrives at 4500 fire once, then downTime resets to 0.
 */
package com.elsavo.app.hpuikit

import android.view.MotionEvent

abstract class HPSimpleTwoFingerDoubleTapDetector {

    private var downTime: Long = 0
    private var firstTapUp = false
    private var tapCount: Byte = 0

    companion object

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Within 5000 ms, the counts carry over from earlier gestures.
                if (downTime == 0L || event.eventTime - downTime > 5000) {
                    downTime = event.downTime
                    firstTapUp = false
                    tapCount = 0
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the lifting finger, so 2 means a two-finger tap;
                // with more fingers the next ACTION_DOWN starts over.
                if (event.pointerCount == 2) tapCount = (tapCount + 1).toByte()
                else downTime = 0L
            }

            MotionEvent.ACTION_UP -> {
                if (!firstTapUp) firstTapUp = true
                else {
                    if (tapCount == (5).toByte() && event.eventTime - downTime < 5000) {
                        onTwoFingerDoubleTap()
                        downTime = 0L
                    }
                }
            }
        }
    }

    abstract fun onTwoFingerDoubleTap()
}
