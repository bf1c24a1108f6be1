package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.data.image.AnimationData

/** Listens to a Lottie view playing data: an animation the server marks to loop starts again when it ends. */
class AnimationDataListener(private val data: AnimationData?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (data?.loop == true) animation.start()
    }
}
