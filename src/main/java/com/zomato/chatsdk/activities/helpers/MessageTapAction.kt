/*
 * Handles a tap on a chat message. Items that the fragment's shouldShowChatItem accepts are passed
 * to resendFailedMessages, and all others open the bubble options. Nothing happens unless the held
 * item is a ChatSDKSelectionData.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MessageTapAction(
    message: ChatSDKSelectionData
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    val message: ChatItem = message

    override fun invoke(fragment: ChatMainWindowFragment) {
        val message = message as? ChatSDKSelectionData ?: return

        if (fragment.shouldShowChatItem(message)) {
            fragment.resendFailedMessages(message)
        } else {
            fragment.showBubbleOptions(message)
        }
    }
}
