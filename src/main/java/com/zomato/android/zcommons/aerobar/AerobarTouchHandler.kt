/*
 * Turns horizontal drags on a view into swipe-to-dismiss gestures, moving the view with the finger
 * and reporting progress to the AeroBarInteraction. ACTION_DOWN records the start point and gets a
 * fresh VelocityTracker. ACTION_MOVE decides whether the gesture is a horizontal swipe, claims it
 * from the parent and translates the view. ACTION_UP either flings the view off by its item width
 * and calls onDismiss, or settles it through animateToTarget. The result of onSwipe sets
 * isPastThreshold, which chooses whether settling goes to computeTargetOffset or back to zero, and
 * isAnimatingToTarget carries that snapped state into the next drag.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.absoluteValue

class AerobarTouchHandler(
    private val mView: View,
    private val interaction: AeroBarInteraction,
) : View.OnTouchListener {

    companion object {
        const val IDLE_STATE = 0
    }

    /**
     * True after the last settle went to the snapped offset, so later drags start from that offset
     * instead of zero.
     */
    var isAnimatingToTarget: Boolean = false
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var isSwiping: Boolean = false
    private var isPastThreshold: Boolean = false
    /**
     * Translation applied during the current drag; its sign picks the snap side when both
     * directions are enabled, and only ACTION_CANCEL resets it to zero.
     */
    var translationOffset: Float = 0f

    /**
     * The fling floor is sixteen times the platform's scaled minimum; on ACTION_UP, xVelocity must
     * lie between this and maxFlingVelocity.
     */
    private val minFlingVelocity: Int = ViewConfiguration.get(mView.context).scaledMinimumFlingVelocity * 16
    private val maxFlingVelocity: Int = ViewConfiguration.get(mView.context).scaledMaximumFlingVelocity
    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Records whether velocityTracker is already recycled, so ACTION_DOWN doesn't recycle it a
     * second time before obtaining a new one.
     */
    private var isTrackerRecycled: Boolean = false

    /**
     * With both directions enabled, the sign of translationOffset picks the side: offset 30 gives
     * baseX, while offset -30 or 0 gives -baseX. With one direction enabled it returns that side's
     * fixed offset, and with none it returns 0.
     */
    private fun computeTargetOffset(): Float {
        return when {
            interaction.isSwipeRightEnabled() && interaction.isSwipeLeftEnabled() -> {
                when {
                    translationOffset > 0 -> {
                        interaction.getBaseX()
                    }
                    else -> {
                        -interaction.getBaseX()
                    }
                }
            }
            interaction.isSwipeLeftEnabled() -> {
                -interaction.getBaseX()
            }
            interaction.isSwipeRightEnabled() -> {
                interaction.getBaseX()
            }
            else -> 0f
        }
    }

    private fun animateToTarget() {
        // Past the threshold the view settles at the snapped offset and the next drag builds on
        // it; otherwise it returns to 0 and the snapped state is cleared.
        val target = if (isPastThreshold) {
            isAnimatingToTarget = true
            computeTargetOffset()
        } else {
            isAnimatingToTarget = false
            0f
        }
        // The animation starts from translationOffset, so it begins wherever the last move left
        // the view.
        val animation = ValueAnimator.ofFloat(
            translationOffset,
            target,
        )
        animation.addUpdateListener {
            val translation = it.animatedValue as Float
            mView.translationX = translation
        }
        animation.duration = 100L
        animation.start()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // When the interaction declines touches, every event goes unhandled here.
        if (!interaction.shouldConsumeTouch()) return false
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // A tracker still held from an unfinished gesture is recycled before a new one is
                // obtained.
                if (!isTrackerRecycled) velocityTracker.recycle()
                velocityTracker = VelocityTracker.obtain()
                isTrackerRecycled = false
                velocityTracker.addMovement(event)
                isSwiping = false
                // Returning false lets the view's own touch handling still receive the press.
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                // ofFloat reads translationOffset and isPastThreshold before translationOffset is
                // reset to zero below.
                animateToTarget()
                velocityTracker.recycle()
                isTrackerRecycled = true
                translationOffset = 0f
                downX = 0f
                downY = 0f
                isSwiping = false
                return false
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker.addMovement(event)
                // Velocities are in pixels per 100 ms.
                velocityTracker.computeCurrentVelocity(100)
                val deltaX: Float = event.rawX - downX

                var isFling = false
                var isSwipeLeft = false
                var isSwipeRight = false
                val xVelocity = velocityTracker.xVelocity.absoluteValue
                val yVelocity = velocityTracker.yVelocity.absoluteValue

                // A drag longer than half the item width dismisses regardless of speed. For
                // example, with a width of 300, a deltaX of -160 is a left swipe.
                if (deltaX.absoluteValue > interaction.getItemWidth() / 2 &&
                    isSwiping
                ) {
                    isFling = true
                    if (deltaX > 0) isSwipeRight = true else isSwipeLeft = true
                } else if (xVelocity >= minFlingVelocity &&
                    xVelocity <= maxFlingVelocity &&
                    yVelocity < xVelocity &&
                    isSwiping
                ) {
                    // A fast, mostly horizontal fling counts only if its velocity points the same
                    // way as the total drag, and its side comes from the sign of the velocity.
                    val directionMatched =
                        (velocityTracker.xVelocity < 0 == deltaX < 0)
                    isFling = directionMatched

                    if (velocityTracker.xVelocity > 0) isSwipeRight = true else isSwipeLeft = true
                }
                // A fling toward a disabled side matches no branch, so the view is neither
                // dismissed nor settled.
                if (isFling) {
                    when {
                        interaction.isSwipeLeftEnabled() && isSwipeLeft -> {
                            // Slides the view a full item width to the left, and onDismiss runs
                            // when that 50 ms animation ends.
                            mView.animate()
                                .translationX(-interaction.getItemWidth().toFloat())
                                .setDuration(50)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        interaction.onDismiss()
                                    }
                                })
                        }
                        interaction.isSwipeRightEnabled() && isSwipeRight -> {
                            mView.animate()
                                .translationX(interaction.getItemWidth().toFloat())
                                .setDuration(50)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        interaction.onDismiss()
                                    }
                                })
                        }
                    }
                } else if (isSwiping) {
                    animateToTarget()
                }
                velocityTracker.recycle()
                isTrackerRecycled = true
                downX = 0f
                downY = 0f

                // UP is consumed only when a swipe was in progress, so a plain tap still reaches
                // the view.
                return isSwiping
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                var dx = event.rawX - downX
                val dy = event.rawY - downY
                // A move becomes a swipe once horizontal travel exceeds twice the vertical: dx 40
                // with dy 15 qualifies, while dy 25 does not. After that, isSwiping stays true
                // until the next DOWN or a cancel.
                if (dx.absoluteValue > 0 && dy.absoluteValue < (dx.absoluteValue / 2)) {
                    isSwiping = true
                    // Keeps the parent from intercepting later events, so an enclosing scroller
                    // can't take over mid-swipe.
                    mView.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (isSwiping) {
                    if (dx < 0) {
                        if (interaction.isSwipeLeftEnabled()) {
                            // IDLE_STATE is 0, so dx is unchanged.
                            dx -= IDLE_STATE

                            // When the view was left snapped, the offset builds from there. With
                            // baseX 80, a negative prior offset and dx -20, the offset is -80 +
                            // -20 = -100.
                            translationOffset = if (isAnimatingToTarget) {
                                computeTargetOffset()
                            } else {
                                0f
                            } + dx

                            mView.translationX = translationOffset
                            // The result of onSwipe decides whether release settles at the snapped
                            // offset or returns to 0.
                            isPastThreshold = interaction.onSwipe(translationOffset)
                        } else {
                            // Dragging toward a disabled side while the view is snapped sends it
                            // back to 0.
                            if (isAnimatingToTarget) {
                                isPastThreshold = false
                                animateToTarget()
                            }
                        }
                    } else if (dx > 0) {
                        if (interaction.isSwipeRightEnabled()) {
                            dx -= IDLE_STATE

                            translationOffset = if (isAnimatingToTarget) {
                                computeTargetOffset()
                            } else {
                                0f
                            } + dx

                            mView.translationX = translationOffset
                            isPastThreshold = interaction.onSwipe(translationOffset)
                        } else {
                            if (isAnimatingToTarget) {
                                isPastThreshold = false
                                animateToTarget()
                            }
                        }
                    }
                    // Once swiping has begun, every move is consumed.
                    return true
                }
            }
        }
        return false
    }
}
