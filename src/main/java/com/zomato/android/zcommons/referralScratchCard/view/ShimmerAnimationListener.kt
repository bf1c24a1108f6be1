package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import android.view.animation.Animation

/**
 * The shimmer band's sweep over the card title: shown while it runs, and swept again 700 ms after
 * each pass for as long as the activity keeps the animation (stopShimmer drops it).
 */
class ShimmerAnimationListener(private val activity: DetailedScratchCardActivityV2) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.binding.tvShimmer.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        val shimmer = activity.binding.tvShimmer
        shimmer.postDelayed({
            activity.shimmerAnimation?.takeIf { it === animation }?.let { shimmer.startAnimation(it) }
        }, 700)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
