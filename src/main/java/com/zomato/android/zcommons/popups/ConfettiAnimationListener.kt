package com.zomato.android.zcommons.popups

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

/** Hides the popup's confetti (the view [confetti] holds) once its animation has played. */
class ConfettiAnimationListener(private val confetti: Ref.ObjectRef<ZLottieAnimationView?>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        confetti.element?.visibility = View.GONE
    }
}
