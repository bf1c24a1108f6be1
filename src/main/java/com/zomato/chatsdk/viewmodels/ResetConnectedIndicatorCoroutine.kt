/*
 * Waits CONNECTED_INDICATOR_WAIT_MS, then sets connectedIndicator to false, but only if
 * connectedJob is still active at that point.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatConstants
import kotlinx.coroutines.delay

class ResetConnectedIndicatorCoroutine(private val chatActivityVM : CallbackActivityVM) {
    suspend operator fun invoke() {
        delay(ChatConstants.CONNECTED_INDICATOR_WAIT_MS)
        if(chatActivityVM.connectedJob?.isActive == true) chatActivityVM.connectedIndicator.postValue(false)
    }
}
