/*
 * Adapts an animator listener so that only the end of an animation is passed on, as one call to
 * the given callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(val callback: Callback) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback.onAnimationFinished()
    }
}
