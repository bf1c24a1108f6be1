/*
 * Drives the owner's container height from a float ValueAnimator. On each frame it writes the
 * animated value into the container's layout params and requests a layout pass. Kind 0 and every
 * other kind are handled the same way. A non-Float value or a missing container leaves that frame
 * without effect.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class AerobarHeightUpdater(val owner: AeroBarController, val kind: Int) : ValueAnimator.AnimatorUpdateListener  {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as? Float
                value?.let {
                    val view = owner.containerView
                    val layoutParams = view?.layoutParams
                    // toInt truncates, so 120.9f becomes a height of 120 px.
                    layoutParams?.height = it.toInt()
                    view?.requestLayout()
                }
            }
            else -> {
                val value = animation.animatedValue as? Float
                value?.let {
                    val view = owner.containerView
                    val layoutParams = view?.layoutParams
                    layoutParams?.height = it.toInt()
                    view?.requestLayout()
                }
            }
        }
    }
}
