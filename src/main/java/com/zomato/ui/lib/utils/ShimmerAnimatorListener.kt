package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows a shimmer overlay while its sweep animation runs and hides it when the sweep ends or is
 * cancelled; the listener then leaves the animator.
 */
class ShimmerAnimatorListener(private val overlay: View, private val animator: Animator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        overlay.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = View.GONE
        animator.removeListener(this)
    }
}
