/*
 * Handles selection of an option in a Zia interactive group. When the selected item's action data
 * is navigation, prompt or Zia data, the option is kept on the fragment as pendingZiaOption and
 * not resent. Otherwise the option is resent through the group delegate. In both cases the item's
 * action body, if present, is then run through performActions with the Zia-option origin. Without
 * a group delegate nothing happens.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.ChatZiaData
import com.zomato.chatsdk.chatcorekit.network.response.ChatNavigationData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.repositories.data.ActionOrigin
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ZiaResponseAction(
    val messageData: Any,
    val optionDelegate: ZiaInteractiveGroup?
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    /**
     * Fixed at true and passed as the third argument of resendMessage.
     */
    val sendImmediately: Boolean = true

    override fun invoke(fragment: ChatMainWindowFragment) {
        val delegate = optionDelegate
        if (delegate != null) {
            val data = messageData
            val ziaOption = data as? ZiaInteractiveItem
            val actionRequest = ziaOption?.actionContent as? ActionMessageBody
            val responseData = actionRequest?.actionData

            // If messageData is not an item or has no action body, responseData is null and the
            // check fails. The resend branch then runs, with a null option when messageData is not
            // an item.
            val shouldContinueFlow = responseData is ChatNavigationData
                    || responseData is ChatPromptData
                    || responseData is ChatZiaData

            if (shouldContinueFlow) {
                fragment.pendingZiaOption = ziaOption
            } else {
                fragment.resendMessage(
                    (if (data is ZiaInteractiveItem) data
                    else null)
                            as? ZiaInteractiveItem,
                    delegate,
                    sendImmediately
                )
            }

            // Runs after the pending-or-resend choice, so the action executes in either branch.
            if (actionRequest != null) {
                fragment.performActions(listOf(actionRequest), ActionOrigin.ZIA_OPTION)
            }
        }
    }
}
