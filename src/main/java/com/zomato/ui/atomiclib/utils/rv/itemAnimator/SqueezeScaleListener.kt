/*
 * Tracks one holder's scale animation. On end the view returns to alpha 1 and scale 1 on both
 * axes, the holder is reported finished and removed from pendingScales, dispatchFinishedWhenDone
 * runs, and transient state is cleared. A cancel clears transient state only and leaves the reset
 * to the end callback that Animator delivers after it.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeScaleListener(
    val animator: SqueezeItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val view: View,
    val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        this.animator.dispatchAnimationFinished(holder)
        this.animator.pendingScales.remove(holder)
        this.animator.dispatchFinishedWhenDone()
        view.setHasTransientState(false)
    }
}
