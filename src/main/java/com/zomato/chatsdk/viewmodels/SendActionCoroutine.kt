package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.repositories.data.ChatActionRequest

/** Sends an action of the window to the chat server; the window gets the request back with the server's answer. */
class SendActionCoroutine(
    val viewModel: ChatSDKMainActivityVM,
    val requestActionContent: ChatActionContent,
    val actionRequest: ChatActionRequest,
) {
    suspend operator fun invoke() {
        val response = viewModel.chatRepository.sendAction(viewModel.conversationId, requestActionContent)
        AnalyticsTracker2.trackApiResponse(response)
        viewModel.actionRequestLiveData.postValue(actionRequest.copy(response = response))
    }
}
