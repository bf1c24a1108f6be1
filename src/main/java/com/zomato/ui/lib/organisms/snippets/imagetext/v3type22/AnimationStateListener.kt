/*
 * Copies the lifecycle of an animator into the bound snippet data's currentAnimationState. It
 * writes 3 on start, 2 on end and 0 on cancel, and does nothing while no data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.animation.Animator

class AnimationStateListener(private val snippetView: V3ImageTextSnippetView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        snippetView.snippetData?.currentAnimationState = 3
    }

    override fun onAnimationEnd(animation: Animator) {
        snippetView.snippetData?.currentAnimationState = 2
    }

    override fun onAnimationCancel(animation: Animator) {
        snippetView.snippetData?.currentAnimationState = 0
    }

    /**
     * A repeat leaves the state that was written at start unchanged.
     */
    override fun onAnimationRepeat(animation: Animator) {
    }
}
