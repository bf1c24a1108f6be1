/*
 * Tracks a hide animation of the navigation bar on the shared CustomBehavior, marking it ANIMATING
 * at the start and HIDDEN at the end.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class HiddenStateListener(val behavior: CustomBehavior) :  AnimatorListenerAdapter(){
    override fun onAnimationStart(animation: Animator) {
        behavior.navigationBarLayoutAnimationState = CustomBehavior.AnimationState.ANIMATING
    }

    /**
     * Also runs after a cancel, because Animator.cancel ends the animation, so the state still
     * settles on HIDDEN.
     */
    override fun onAnimationEnd(animation: Animator) {
        behavior.navigationBarLayoutAnimationState = CustomBehavior.AnimationState.HIDDEN
    }
}
