/*
 * Ties a full-page animation's lifecycle to its activity: starting paints the window background
 * and may run dismiss actions, while ending, cancelling or repeating clears pending main-handler
 * work and fades the activity out.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import kotlin.jvm.internal.Ref

class FullPageAnimatorListener(
    val activity: FullPageAnimationActivity,
    val animating: Ref.BooleanRef
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // The shared flag is reset only here, not on cancel or repeat.
        animating.element = false
        activity.mainHandler.removeCallbacksAndMessages(null)
        activity.fadeOutAndFinish()
    }

    override fun onAnimationStart(animation: Animator) {
        activity.window.decorView.setBackgroundColor(activity.backgroundColor)
        activity.animationData?.let {
            // A null flag counts as false, so dismiss actions are skipped.
            if (it.shouldFireRestartEvent == true) {
                activity.animationData?.dismissActionList?.forEach {
                    activity.handleDismissAction(it)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.mainHandler.removeCallbacksAndMessages(null)
        activity.fadeOutAndFinish()
    }

    override fun onAnimationRepeat(animation: Animator) {
        activity.mainHandler.removeCallbacksAndMessages(null)
        activity.fadeOutAndFinish()
    }
}
