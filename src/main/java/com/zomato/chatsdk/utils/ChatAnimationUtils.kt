package com.zomato.chatsdk.utils

import android.view.View

/**
 * The chat's press animation, one shared [instance]: [animate] shrinks a tapped view to [scale] over [downSeconds]
 * and grows it back over [upSeconds].
 */
class ChatAnimationUtils {

    fun animate(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong())
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start() }
            .start()
    }

    companion object {
        @JvmStatic
        var instance: ChatAnimationUtils? = null
    }
}
