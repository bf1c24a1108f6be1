package com.zomato.chatsdk.chatuikit.snippets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Clears the seek bar's animation once its progress animation has run. */
class ProgressAnimatorListener(private val target: SeekBarHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        target.seekBar?.clearAnimation()
    }
}
