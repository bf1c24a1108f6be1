/*
 * Tracks a show animation of the navigation bar on the shared CustomBehavior, marking it ANIMATING
 * at the start and SHOWN at the end.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShownStateListener(val behavior: CustomBehavior) :  AnimatorListenerAdapter(){
    override fun onAnimationStart(animation: Animator) {
        behavior.navigationBarLayoutAnimationState = CustomBehavior.AnimationState.ANIMATING
    }

    /**
     * Also runs after a cancel, so an interrupted show still leaves the state at SHOWN.
     */
    override fun onAnimationEnd(animation: Animator) {
        behavior.navigationBarLayoutAnimationState = CustomBehavior.AnimationState.SHOWN
    }
}
