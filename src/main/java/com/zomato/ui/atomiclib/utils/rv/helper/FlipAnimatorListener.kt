package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends a card flip: the face that was turned away is taken out of the layout (GONE). */
class FlipAnimatorListener(private val hiddenFace: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        hiddenFace.visibility = View.GONE
    }
}
