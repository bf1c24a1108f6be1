/*
 * Tracks one holder's move animation. A cancel resets translation only on axes with a non-zero
 * delta and clears transient state. The end callback, which Animator also delivers after a cancel,
 * detaches the listener and reports the holder finished. It then drops the holder from
 * pendingMoves, calls dispatchFinishedWhenDone and clears transient state.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeMoveListener(
    val animator: SqueezeItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val deltaX: Int,
    val view: View,
    val deltaY: Int,
    val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
        // While set, transient state keeps RecyclerView from recycling the view.
        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        this.animator.dispatchAnimationFinished(holder)
        this.animator.pendingMoves.remove(holder)
        this.animator.dispatchFinishedWhenDone()
        view.setHasTransientState(false)
    }
}
