package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

/** The kit's stock view animations: fades, a fade-out / data swap / fade-in, and scales. */
object AnimatorUtil {

    /** Shows the view and fades it in from transparent. */
    @JvmStatic
    fun getFadeInAnimator(view: View?, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            this.duration = duration
            doOnStart { view?.visibility = View.VISIBLE }
        }

    /** Fades the view out; at the end it is GONE when goneOnEnd, else INVISIBLE, with its alpha restored. */
    @JvmStatic
    fun getFadeOutAnimator(view: View?, duration: Long, goneOnEnd: Boolean): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            this.duration = duration
            doOnEnd {
                view?.visibility = if (goneOnEnd) View.GONE else View.INVISIBLE
                view?.alpha = 1f
            }
        }

    @JvmStatic
    fun fadeIn(view: View?, duration: Long): Animator = getFadeInAnimator(view, duration)

    @JvmStatic
    fun fadeOut(view: View?, duration: Long, goneOnEnd: Boolean): Animator = getFadeOutAnimator(view, duration, goneOnEnd)

    /** Fades the view in (hide false) or out to GONE (hide true). */
    @JvmStatic
    fun getVisibilityAnimator(view: View?, duration: Long, hide: Boolean): Animator =
        if (hide) getFadeOutAnimator(view, duration, true) else getFadeInAnimator(view, duration)

    /** Fades the view out, runs swapData while it is hidden, fades it back in, then runs onEnd. */
    @JvmStatic
    fun buildDataSwapAnimator(view: View?, swapData: () -> Unit, onEnd: (() -> Unit)?): AnimatorSet {
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(SWAP_DURATION)
        fadeOut.doOnEnd { swapData() }
        return AnimatorSet().apply {
            playSequentially(fadeOut, ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(SWAP_DURATION))
            doOnEnd { onEnd?.invoke() }
        }
    }

    /** Scales the view through values on both axes. */
    @JvmStatic
    fun getScaleAnimator(view: View?, duration: Long, values: FloatArray): AnimatorSet = AnimatorSet().apply {
        playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, *values), ObjectAnimator.ofFloat(view, View.SCALE_Y, *values))
        this.duration = duration
    }

    @JvmStatic
    fun getScaleXAnimator(view: View?, duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.SCALE_X, *values).setDuration(duration)

    private const val SWAP_DURATION = 150L
}
