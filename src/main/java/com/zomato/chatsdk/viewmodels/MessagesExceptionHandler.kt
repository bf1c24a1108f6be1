/*
 * Turns an uncaught failure in the messages coroutine into an error response on the main screen's
 * polling LiveData, so observers see a failed poll. It then logs the throwable against the
 * messages endpoint URL.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MessagesExceptionHandler(
    val chatSDKMainActivityVM: ChatSDKMainActivityVM
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // toString gives the class name, plus the message when there is one, so a null message
        // still yields text.
        val localizedMessage = throwable.toString()
        val apiResponse = ApiResponse.ApiResponseFactory.error<ChatListResponse>(localizedMessage)
        // postValue lets this run from whatever thread the failing coroutine used.
        chatSDKMainActivityVM.pollingResponseLiveData.postValue(apiResponse)
        AnalyticsTracker2.logFlowException(
            throwable,
            ApiUrlBuilder.buildUrl("user/users/messages")
        )
    }
}
