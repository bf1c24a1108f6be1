package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.polling.ChatPoller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * One poll of the conversation's new messages, a poll interval after it is started (the view model's polling fetch,
 * which starts the next poll on failure).
 */
class ChatPollingCoroutine(private val vm: ChatSDKMainActivityVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ChatPoller.POLL_INTERVAL_MS)
        vm.callGetMessageForPolling()
    }
}
