/*
 * Gives a view a shrink-on-press, grow-on-release animation and decides when its click fires.
 * onTouch starts the press animation on down. On up or cancel it stores the view and event and
 * posts itself as a Runnable after delayMillis. run() then plays the release animation and,
 * depending on clickOnUp, either clicks at once or leaves the click to onAnimationEnd once that
 * animation finishes. pendingEvent and pressedView are the state shared between these steps, and a
 * new down removes any pending release and clears them.
 */
package com.application.services.uikit.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View

class PressFeedbackListener(
    private val pressScale: Float,
    private val delayMillis: Long,
    private val clickOnUp: Boolean
) : AnimatorListenerAdapter(), View.OnTouchListener, Runnable {

    /**
     * Copy of the up event used for the inside-the-view test; it is null after a cancel or a new
     * down, and a null value suppresses the click.
     */
    private var pendingEvent: MotionEvent? = null

    private var pressedView: View? = null

    private var animatorSet: AnimatorSet? = null


    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (!view.isEnabled) return false
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Drops a release still waiting from an earlier tap, so that tap's delayed run()
                // does not reset this press.
                view.removeCallbacks(this)
                // Lets the view's own touch handling see the down event; later events stay here,
                // and the click is issued through performClick.
                view.onTouchEvent(motionEvent)
                startPressAnimation(view)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Release without an event, so no click follows
                pendingEvent = null
                pressedView = view
                view.postDelayed(this, delayMillis)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Release after the delay; run() or onAnimationEnd() decides about the click
                pendingEvent = MotionEvent.obtain(motionEvent)
                pressedView = view
                view.postDelayed(this, delayMillis)
                return true
            }
        }
        // Other actions, such as extra pointers, are left unhandled.
        return false
    }

    private fun startPressAnimation(view: View) {
        stopPressAnimation()
        // The pivot sits at the bottom centre, so the view shrinks toward its bottom edge: with
        // pressScale 0.9, a 100-pixel-tall view ends 90 pixels tall with its bottom edge fixed.
        view.pivotY = view.height.toFloat()
        view.pivotX = (0.5 * view.width).toFloat()
        animatorSet = view.let {
            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(it, "scaleX", pressScale)).with(
                    ObjectAnimator.ofFloat(it, "scaleY", pressScale)
                )
            }
        }
        (animatorSet ?: return).setDuration(50).removeAllListeners()
        animatorSet?.start()
        // Called whatever the animator state, so any event left by a previous release is cleared.
        cancelPress()
        if (view.background is TransitionDrawable) {
            (view.background as TransitionDrawable).startTransition(300)
        }
    }

    private fun stopPressAnimation() {
        try {
            if (animatorSet != null && animatorSet?.isRunning == true) {
                animatorSet?.cancel()
            }
        } catch (e: Exception) {

        }

    }

    private fun cancelPress() {
        pendingEvent = null
        pressedView = null
    }

    /**
     * Posted from onTouch on up or cancel; it stops the press animation if it is still running,
     * then scales the view back to full size over 300 ms.
     */
    override fun run() {
        try {
            if (animatorSet != null && animatorSet?.isRunning == true) {
                animatorSet?.cancel()
            }
        } catch (e: Exception) {

        }

        pressedView?.run {
            pivotY = height.toFloat()
            pivotX = (0.5 * width).toFloat()
        }

        animatorSet = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(pressedView, "scaleX", 1f)).with(
                ObjectAnimator.ofFloat(pressedView, "scaleY", 1f)
            )
        }
        (animatorSet ?: return).setDuration(300).addListener(this)
        if (pressedView?.background is TransitionDrawable) {
            (pressedView?.background as TransitionDrawable).reverseTransition(300)
        }
        animatorSet?.start()
        // With clickOnUp, the click fires as soon as the delayed release starts; otherwise
        // onAnimationEnd fires it after the 300 ms animation.
        if (clickOnUp && isPointInsideView(pressedView, pendingEvent)) {
            pressedView?.performClick()
        }
    }

    /**
     * Both fields must still be set, so a release after a cancel, whose pendingEvent is null, ends
     * without a click.
     */
    override fun onAnimationEnd(animation: Animator) {
        pressedView ?: return
        pendingEvent ?: return
        if (!clickOnUp && isPointInsideView(pressedView, pendingEvent)) {
            pressedView?.performClick()
        }
    }

    companion object {
        /**
         * Compares the event's screen coordinates with the view's on-screen bounds, edges
         * excluded; for a view at (100, 200) sized 50 by 40, only points with 100 < x < 150 and
         * 200 < y < 240 count.
         */
        private fun isPointInsideView(view: View?, motionEvent: MotionEvent?): Boolean {
            if (motionEvent == null || view == null) return false
            val x = motionEvent.rawX
            val y = motionEvent.rawY
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            val left = loc[0]
            val right: Int = left + view.width
            val top = loc[1]
            val bottom: Int = top + view.height
            return x > left && x < right && y > top && y < bottom
        }
    }
}
