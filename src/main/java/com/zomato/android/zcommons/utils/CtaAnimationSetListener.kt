package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/**
 * Plays the call to action's out-and-back set [repeatCount] rounds in all (an AnimatorSet has no
 * repeat count of its own): each end counts a round and starts the next while the page is still
 * animating; a cancelled set stops.
 */
class CtaAnimationSetListener(
    private val repeatCount: Int,
    private val animatorSet: AnimatorSet
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        AsPageCtaTracker.animationCount++
        if (AsPageCtaTracker.animationCount < repeatCount && AsPageCtaTracker.animatedKeys.contains("as_page_cta")) {
            animatorSet.startDelay = 0L
            animatorSet.start()
        } else {
            AsPageCtaTracker.removePageKey("as_page_cta")
        }
    }
}
