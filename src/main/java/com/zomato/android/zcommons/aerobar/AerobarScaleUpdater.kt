/*
 * Applies each frame of a float ValueAnimator to an aerobar item view. Kind 0 sets translationX,
 * and any other kind sets scaleX and scaleY to the same value. Non-Float values and a null view
 * are ignored.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class AerobarScaleUpdater(val itemView: V2AeroBarItemViewWrapper?, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as? Float
                value?.let {
                    itemView?.translationX = it
                }
            }
            else -> {
                val value = animation.animatedValue as? Float
                value?.let {
                    itemView?.scaleX = it
                    itemView?.scaleY = it
                }
            }
        }
    }
}
