/*
 * Closes out one holder's fade-slide-up animation: on end it detaches itself from the
 * ViewPropertyAnimator and forces alpha back to 1. It then reports the holder finished to the item
 * animator, removes it from pendingSlides and calls dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class ZFadeSlideUpEndListener(
    val view: View,
    val viewAnimator: ViewPropertyAnimator,
    val holder: RecyclerView.ViewHolder,
    val animator: ZFadeSlideUpDecelerateItemAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        this.animator.dispatchAnimationFinished(holder)
        this.animator.pendingSlides.remove(holder)
        this.animator.dispatchFinishedWhenDone()
    }
}
