/*
 * After the refresh-state timeout, clears the main view model's refreshing flag, but only while
 * its refresh job is still active.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatConstants
import kotlinx.coroutines.delay

class OnMessagingConnectedContinuation(
    val chatSDKMainActivityVM: ChatSDKMainActivityVM
) {
    suspend fun invoke() {
        delay(ChatConstants.refreshStateTimeout)

        val job = chatSDKMainActivityVM.refreshJob
        // A null or already finished job leaves the flag untouched.
        if (job != null && job.isActive) {
            chatSDKMainActivityVM.isRefreshingState.postValue(false)
        }
    }
}
