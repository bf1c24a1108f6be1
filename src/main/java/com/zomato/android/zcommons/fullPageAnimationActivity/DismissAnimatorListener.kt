/*
 * Hides the faded view when its animator ends. The end action runs only if the activity is
 * non-null and neither finishing nor destroyed, so it is skipped once the page is already closing.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class DismissAnimatorListener(
    private val view: View,
    private val activity: FullPageAnimationActivity?,
    private val onEndAction: Runnable?
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            onEndAction?.run()
        }
    }
}
