package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** Ends the grow-in of a row the squeeze animator added. */
class SqueezeAddListener(
    val animator: SqueezeItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val view: View,
    val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    /** A cancelled grow-in leaves the row at full size; the bookkeeping is left to onAnimationEnd. */
    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        animator.dispatchAnimationFinished(holder)
        animator.animatingAdds.remove(holder)
        animator.dispatchFinishedWhenDone()
        view.setHasTransientState(false)
    }
}
