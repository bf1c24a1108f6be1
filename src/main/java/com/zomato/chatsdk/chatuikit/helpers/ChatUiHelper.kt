package com.zomato.chatsdk.chatuikit.helpers

import android.view.HapticFeedbackConstants
import android.view.View

/** What every tappable view of the chat does on a tap. */
object ChatUiHelper {

    /** A tap on [view]: a key-press haptic. */
    fun handleViewClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
