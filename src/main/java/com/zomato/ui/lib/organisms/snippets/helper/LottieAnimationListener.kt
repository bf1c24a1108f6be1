package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton

/** The bookmark animation played over a toggle button: once it ends or is cancelled it hides and the button shows. */
class LottieAnimationListener(
    private val button: ZButton,
    private val animationView: ZLottieAnimationView?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) = settle()

    override fun onAnimationCancel(animation: Animator) = settle()

    override fun onAnimationRepeat(animation: Animator) {}

    private fun settle() {
        animationView?.visibility = View.GONE
        button.visibility = View.VISIBLE
    }
}
