package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Small attention animations on a view; listener, when given, hears each animation's start and end. */
class LayoutAnimationUtils(private val listener: Animation.AnimationListener?) {

    /** Shakes the view sideways a few times over durationMs (an invalid field's error line). */
    fun shake(view: View?, durationMs: Long) {
        view ?: return
        val distance = view.resources.displayMetrics.density * SHAKE_DP
        view.startAnimation(
            TranslateAnimation(-distance, distance, 0f, 0f).apply {
                duration = durationMs
                interpolator = CycleInterpolator(SHAKE_CYCLES)
                listener?.let { setAnimationListener(it) }
            }
        )
    }

    private companion object {
        const val SHAKE_DP = 6f
        const val SHAKE_CYCLES = 3f
    }
}
