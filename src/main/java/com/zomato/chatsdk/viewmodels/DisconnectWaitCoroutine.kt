/*
 * Waits DISCONNECT_WAIT_MS, then sets isRefreshingState to true, but only if the view model's
 * pollJob is still active at that moment.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatConstants
import kotlinx.coroutines.delay

class DisconnectWaitCoroutine(private val chatActivityVM: ChatSDKMainActivityVM) {
    suspend operator fun invoke() {
        delay(ChatConstants.DISCONNECT_WAIT_MS)
        if(chatActivityVM.pollJob?.isActive == true) chatActivityVM.isRefreshingState.postValue(true)
    }
}
