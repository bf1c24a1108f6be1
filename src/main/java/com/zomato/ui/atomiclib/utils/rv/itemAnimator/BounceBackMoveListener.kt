package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** Ends the slide of a moved row into its new place; a cancelled slide puts back only the axes that moved. */
class BounceBackMoveListener(
    val animator: BounceBackItemAnimatorV2,
    val holder: RecyclerView.ViewHolder,
    val deltaX: Int,
    val view: View,
    val deltaY: Int,
    val viewAnimator: ViewPropertyAnimator
) : Animator.AnimatorListener by animator.moveEndListener(holder) {

    override fun onAnimationCancel(animation: Animator) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }
}
