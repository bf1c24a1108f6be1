package com.zomato.chatsdk.baseClasses

import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import java.lang.ref.WeakReference

/**
 * The retry state's listener for a chat screen ([host]): a tap reloads the screen that shows it, held weakly so the
 * view does not keep the screen alive.
 */
class RetryInteraction(host: Any) : ChatSDKNoContentView.Listener {
    private val hostRef = WeakReference(host)

    override fun onRetryClicked() {
        when (val host = hostRef.get()) {
            is BaseChatSDKActivity -> host.onRetryClicked()
            is ChatSDKNoContentView.Listener -> host.onRetryClicked()
        }
    }
}
