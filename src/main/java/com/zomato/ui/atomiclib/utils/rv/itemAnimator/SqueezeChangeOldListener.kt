/*
 * Finishes the old holder's half of a squeeze change: on end it detaches itself so later
 * animations of the same ViewPropertyAnimator do not call it, restores alpha 1 and zero
 * translation, reports oldHolder finished and removes it from pendingChanges before
 * dispatchFinishedWhenDone runs.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class SqueezeChangeOldListener(
    val animator: SqueezeItemAnimator,
    val changeInfo: SqueezeItemAnimator.ChangeInfo,
    val viewAnimator: ViewPropertyAnimator,
    val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        this.animator.dispatchAnimationFinished(changeInfo.oldHolder)
        this.animator.pendingChanges.remove(changeInfo.oldHolder)
        this.animator.dispatchFinishedWhenDone()
    }
}
