/*
 * Turns touches on the floating button into a long press or a drag. A down records the finger and
 * window positions and posts the long-press runnable; a move past the touch slop cancels that
 * runnable and moves the window; an up or cancel drops any press still pending.
 */
package com.zeus.ui

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.abs

/**
 * The event log's floating button: a press held still runs [longPress] (through [handler], after the system's
 * long-press time); a drag moves the button with the finger and calls [onMoved] to lay the window out again.
 */
class ZeusFabTouchListener(
    private val handler: Handler,
    private val longPress: Runnable,
    private val onMoved: () -> Unit,
) : View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var dragging = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Without window layout params the button still gets its long press but never moves.
        val params = view.layoutParams as? WindowManager.LayoutParams
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = params?.x ?: 0
                downY = params?.y ?: 0
                dragging = false
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                // Past the slop on either axis the press becomes a drag until the next down, and a
                // long press still pending is cancelled.
                if (!dragging && (abs(dx) > slop || abs(dy) > slop)) {
                    dragging = true
                    handler.removeCallbacks(longPress)
                }
                if (dragging && params != null) {
                    params.x = downX + dx.toInt()
                    params.y = downY + dy.toInt()
                    onMoved()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(longPress)
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true
    }
}
