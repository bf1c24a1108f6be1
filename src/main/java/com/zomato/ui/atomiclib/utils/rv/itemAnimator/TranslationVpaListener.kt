/*
 * Listens to a holder's move run through ViewPropertyAnimatorCompat. Cancel zeroes translation
 * only on axes with a non-zero delta. End detaches the listener, reports the holder finished,
 * removes it from pendingMoves and then calls dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView

class TranslationVpaListener(
    val animator: ZBaseItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val deltaX: Int,
    val deltaY: Int,
    val animatorCompat: ViewPropertyAnimatorCompat
) : ZBaseItemAnimator.VpaListenerAdapter() {

    override fun onAnimationCancel(view: View) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(view: View) {
        animatorCompat.setListener(null)
        animator.dispatchAnimationFinished(holder)
        animator.pendingMoves.remove(holder)
        animator.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(view: View) {
    }
}
