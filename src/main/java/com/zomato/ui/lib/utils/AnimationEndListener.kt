package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.PopupWindow

/** Closes the popup once its animation has played to the end. */
class AnimationEndListener(private val popup: PopupWindow) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        popup.dismiss()
    }
}
