package com.zomato.chatsdk.utils

import android.view.View

/**
 * The chat's press animation, one shared [instance]: [animate] is [ClickAnimationHelper.animateClick] with no listener.
 */
class ChatAnimationUtils {

    fun animate(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) =
        ClickAnimationHelper(null).animateClick(view, scale, downSeconds, upSeconds)

    companion object {
        @JvmStatic
        var instance: ChatAnimationUtils? = null
    }
}
