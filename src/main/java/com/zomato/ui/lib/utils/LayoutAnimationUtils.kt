package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.CycleInterpolator
import android.view.animation.LayoutAnimationController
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

    companion object {
        private const val SHAKE_DP = 6f
        private const val SHAKE_CYCLES = 3f
        private const val ROW_IN_MS = 250L
        private const val ROW_DELAY = 0.15f

        /** A list's rows fade and slide in one after another as it is laid out; from the last row up when reverse. */
        @JvmStatic
        fun getLayoutAnimationController(reverse: Boolean): LayoutAnimationController {
            val rowIn = AnimationSet(true).apply {
                addAnimation(AlphaAnimation(0f, 1f))
                addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0f))
                duration = ROW_IN_MS
            }
            return LayoutAnimationController(rowIn, ROW_DELAY).apply {
                order = if (reverse) LayoutAnimationController.ORDER_REVERSE else LayoutAnimationController.ORDER_NORMAL
            }
        }
    }
}
