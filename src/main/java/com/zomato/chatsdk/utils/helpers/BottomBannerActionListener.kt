/*
 * Turns a bottom actionable banner click into a chat action. It first tracks
 * ACTIONABLE_BANNER_BUTTON_CLICKED with the click data as JSON, and then, only if that data is an
 * ActionMessageBody, passes it to callback as a one-item list with origin
 * BOTTOM_ACTIONABLE_BANNER. Data of any other type is still tracked, as a null body, but is not
 * forwarded.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin

class BottomBannerActionListener(val callback: (List<ActionMessageBody>, ActionOrigin) -> Unit) :
    BottomActionBannerSnippet.ActionListener {
    override fun onActionClicked(actionData: Any?) {
        AnalyticsTracker2.trackEvent(
            "ACTIONABLE_BANNER_BUTTON_CLICKED",
            ChatJsonUtils.toJson(actionData as? ActionMessageBody)
        )
        (actionData as? ActionMessageBody)?.let {
            callback.invoke(listOf(it), ActionOrigin.BOTTOM_ACTIONABLE_BANNER)
        }
    }
}
