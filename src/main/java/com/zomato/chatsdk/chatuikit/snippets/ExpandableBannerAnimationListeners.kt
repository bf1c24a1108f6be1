package com.zomato.chatsdk.chatuikit.snippets

import android.view.animation.Animation
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2

/** Hears the banner's body open or close: once the animation is over, the change is tracked as done. */
open class ExpandableBannerAnimationListener(
    private val banner: ExpandableBanner,
    private val doneEventName: String
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        AnalyticsTracker2.trackEvent(doneEventName, banner.trackingMetaData)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

/** An open banner's body closing. */
class ExpandableBannerExpandListener(banner: ExpandableBanner) :
    ExpandableBannerAnimationListener(banner, "EXPANDABLE_BANNER_COLLAPSED")

/** A closed banner's body opening. */
class ExpandableBannerCollapseListener(banner: ExpandableBanner) :
    ExpandableBannerAnimationListener(banner, "EXPANDABLE_BANNER_EXPANDED")
