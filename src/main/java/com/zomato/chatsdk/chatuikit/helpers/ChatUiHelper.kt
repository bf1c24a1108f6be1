package com.zomato.chatsdk.chatuikit.helpers

import android.view.View

/** What every tappable view of the chat does on a tap. */
object ChatUiHelper {

    /** A tap on [view]: the chat UI kit's tap feedback. */
    fun handleViewClick(view: View) {
        ChatUiKitViewUtils.performClickFeedback(view)
    }
}
