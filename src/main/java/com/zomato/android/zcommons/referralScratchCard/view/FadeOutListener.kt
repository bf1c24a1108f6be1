package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends the scratch layer's fade: once faded out it is taken off the card. */
class FadeOutListener(private val activity: DetailedScratchCardActivityV2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.scratchRevealView.visibility = View.GONE
    }
}
