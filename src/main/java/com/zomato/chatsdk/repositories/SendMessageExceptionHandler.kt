/*
 * Installed in a send's launch context, it turns an uncaught exception into a failed result posted
 * under the message's id, then logs it under the send_message_flow source.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.repositories.data.ChatMessageData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A message's send failed outside its own handling: the message is marked failed and the failure logged. */
class SendMessageExceptionHandler(
    private val repo: ChatRepository,
    private val message: ChatMessageData,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue lets this run off the main thread, and observers get the error keyed like any
        // other send result.
        repo.resultLiveData.postValue(Pair(message.messageId, ApiResponse.error(exception.toString())))
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "send_message_flow")
    }
}
