/*
 * Coroutine exception handler for read-receipt fetches. An exception the coroutine leaves uncaught
 * becomes an error pair for the message on the receipts LiveData, and it is logged against the
 * receipts endpoint.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Publishes an error response for the message whose read receipts could not be fetched.
class ReceiptsErrorHandler(
    val repo: ReadReceiptsRepo,
    val messageId: String
): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Pairing with messageId lets observers match the error to the message whose receipts were
        // requested.
        repo.readReceiptsLiveData.postValue(messageId to ApiResponse.error(exception.toString()))
        AnalyticsTracker2.logFlowException(exception, ApiUrlBuilder.buildUrl("user/users/receipts"))
    }
}
