package com.zomato.chatsdk.chatuikit.init

import com.zomato.chatsdk.utils.ChatColors
import com.zomato.ui.atomiclib.data.ColorData

/** The chat UI kit's shared helpers: errors go to the UI-kit bridge; the kit's default colour is the chat's accent. */
object ChatUiKitHelper {
    /** Logs [exception] through the UI-kit bridge when [report] is set. */
    fun logException(exception: Throwable?, report: Boolean) {
        if (report) ChatSDKInit.communicator?.logException(exception)
    }

    fun defaultColor(): ColorData = ChatColors.accentColor()
}
