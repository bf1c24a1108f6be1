package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ProgressBar

/**
 * Ends a type 3 story's progress bar: a bar that ran out, or was cancelled to skip ahead, fills and the
 * page moves to its next story; a bar cancelled to pause (animationCancelled) stays where it is.
 */
class StoryAnimatorListener(
    private val fragment: ZStoryFragmentType3,
    private val progressView: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.animationCancelled) return
        (progressView as? ProgressBar)?.progress = 1000000
        fragment.goToNextStory()
    }
}
