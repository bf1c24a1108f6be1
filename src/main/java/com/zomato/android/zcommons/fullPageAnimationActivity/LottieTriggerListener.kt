/*
 * Starts playback on the activity's current lottie view as soon as a composition loads, whether
 * from the URL task or the bundled asset.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

class LottieTriggerListener(private val activity: FullPageAnimationActivity) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        activity.lottieView?.playLottie()
    }
}
