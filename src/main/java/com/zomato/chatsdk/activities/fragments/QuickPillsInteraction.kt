package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin
import java.lang.ref.WeakReference

/**
 * A quick pill's tap runs its action in the chat window, held weakly so the pills do not keep the window alive.
 */
class QuickPillsInteraction(fragment: ChatMainWindowFragment) : QuickPillsSnippet.Interaction {
    private val fragmentRef = WeakReference(fragment)

    override fun onPillClicked(data: ChatSDKActionData) {
        fragmentRef.get()?.performActions(listOf(data.clickAction), ActionOrigin.GENERIC_ACTIONABLE)
    }
}
