package com.zomato.chatsdk.chatuikit.helpers

import android.view.HapticFeedbackConstants
import android.view.View

/** View helpers of the chat UI kit. */
object ChatUiKitViewUtils {

    /** The feedback of a tap on [view]: a key-press haptic. */
    fun performClickFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
