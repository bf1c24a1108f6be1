package com.zomato.chatsdk.utils

import android.animation.Animator
import android.view.View

/**
 * The chat kit's tap animation, one shared [instance]: [animateClick] shrinks the tapped view to [scale] over
 * [downSeconds] and grows it back over [upSeconds]; [listener], when given, hears the shrink.
 */
class ClickAnimationHelper(private val listener: Animator.AnimatorListener?) {

    fun animateClick(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong())
            .setListener(listener)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).setListener(null).start() }
            .start()
    }

    companion object {
        @JvmStatic
        var instance: ClickAnimationHelper? = null
    }
}
