/*
 * Clears the owner controller's isAnimating flag when the animation this listener is attached to
 * ends.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AerobarAnimationEndListener(val owner: AeroBarController) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.isAnimating = false
    }
}
