package com.zomato.android.zcommons.fullPageAnimationActivity

import com.airbnb.lottie.c0

class LottieTriggerListener(private val activity: FullPageAnimationActivity) : c0 {
    override fun a() {
        // Acts on the activity's current lottieView. A null view is ignored.
        activity.lottieView?.playLottie()
    }
}
