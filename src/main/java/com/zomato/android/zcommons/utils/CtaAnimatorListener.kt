package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The forward leg of the call to action's animation: its first start tells the tracker that the
 * glow was shown, with the subtitle it moved, the rounds it plays and its delay.
 */
class CtaAnimatorListener(
    private val subtext: String?,
    private val repeatCount: Int,
    private val startDelaySeconds: Long
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (AsPageCtaTracker.animationCount == 0) {
            AsPageCtaTracker.trackEvent("GlowShown", "as_page_cta", subtext, repeatCount.toString(), startDelaySeconds.toString())
        }
    }
}
