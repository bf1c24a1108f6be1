/*
 * Restarts the current conversation in restart mode and posts the response to
 * initResponseLiveData. The chat id sent is null when initData is missing.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.request.RestartRequest
import com.zomato.chatsdk.chatcorekit.network.request.RestartMode

class RestartIssueCoroutine(private val chatActivityVM : ChatSDKMainActivityVM) {
    suspend operator fun invoke() {
        val restartResponse = chatActivityVM.chatRepository.restartChat(
            chatActivityVM.conversationId,
            RestartRequest(chatActivityVM.initData?.chatId),
            RestartMode.restart
        )
        chatActivityVM.initResponseLiveData.postValue(restartResponse)
    }
}
