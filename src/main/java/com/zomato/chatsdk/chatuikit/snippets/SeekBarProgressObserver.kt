/*
 * Animates the held seek bar to each observed value over 300 ms at a linear pace, with a
 * ProgressAnimatorListener built on the same holder, or sets it straight to 0 without animating.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer

class SeekBarProgressObserver<T>(private val target: SeekBarHolder): Observer<T> {
    override fun onChanged(it: T) {
        // A value that is not an Int throws here, and null reaches the else branch, where
        // progress!! throws.
        val progress = it as Int?
        when (progress) {
            0 -> target.seekBar?.progress = 0
            else -> {
                val progressAnimator = ObjectAnimator.ofInt(target.seekBar, "progress", progress!!)
                progressAnimator.duration = 300
                progressAnimator.interpolator = LinearInterpolator()
                progressAnimator.addListener(ProgressAnimatorListener(target))
                progressAnimator.start()
                target.seekBar?.clearAnimation()
            }
        }
    }
}
