/*
 * Waits FLUSH_INTERVAL_MS, then flushes the view model's event buffer, unless the given scope was
 * cancelled during the wait.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ResetFlushTimerCoroutine(private val chatActivityVM: ChatSDKMainActivityVM) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val flushEnabled = ChatConstants.FLUSH_ENABLED
        delay(ChatConstants.FLUSH_INTERVAL_MS)
        // The check uses the passed scope, which may differ from the coroutine running this
        // function.
        if (coroutineScope.isActive) {
            val retryCount = ChatSDKMainActivityVM.DEFAULT_RETRY_COUNT
            chatActivityVM.flushEventBuffer()
        }
    }
}
