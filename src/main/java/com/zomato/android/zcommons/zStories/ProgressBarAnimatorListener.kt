/*
 * Handles the end or cancellation of a Type3 story's progress animation. When the animation ends,
 * the fragment moves to the next story. If the fragment flagged the animation as cancelled, it
 * clears that flag and stays instead. On cancel, the same flag decides whether the bar is filled
 * or reset, so the flag must still be set when onAnimationCancel runs, before onAnimationEnd
 * clears it.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

class ProgressBarAnimatorListener(
    val fragment: ZStoryFragmentType3,
    val view: View
) : Animator.AnimatorListener {
    /**
     * Animation has ended
     */
    override fun onAnimationEnd(animator: Animator) {
        // Stops here once the host activity is gone or finishing, so no story change starts on a
        // closing screen.
        if (fragment.activity == null || fragment.activity?.isFinishing == true) {
            return
        }


        // Detaches the listeners before any story change.
        fragment.progressAnimator?.removeAllListeners()

        if (fragment.animationCancelled) {
            fragment.animationCancelled = false
            return
        }
        if (fragment.isLongPressed) {
            fragment.goToNextStory()
        } else {
            fragment.goToNextStory()
        }
    }

    /**
     * Animation was started
     */
    override fun onAnimationStart(animator: Animator) {
        // no op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no op
    }

    /**
     * Animation was canceled
     */
    override fun onAnimationCancel(animator: Animator) {
        if (view is ProgressBar) {
            if (!fragment.animationCancelled) {
                view.progress = 1000000
            } else {
                view.progress = 0
            }
        }
    }
}
