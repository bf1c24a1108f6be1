/*
 * Hides the view's shine whenever the animator it listens to ends or is cancelled, so the shine
 * does not stay visible after the animation stops.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class TitleShineHideListener(
    val view: V3ImageTextSnippetType6View
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.shine.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.shine.visibility = View.GONE
    }
}
