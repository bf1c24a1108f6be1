/*
 * Turns an exception left uncaught by a media URL coroutine into an error result on the
 * repository's media URL LiveData, paired with the message ID, and logs it against the getUrl
 * endpoint.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Publishes an error response for the message whose media URL refresh failed.
class MediaUrlErrorHandler(
    private val repo: ChatRepository,
    private val messageId: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception's toString becomes the error text, so observers of this message see a
        // failure rather than no value.
        repo.mediaUrlLiveData.postValue(messageId to ApiResponse.error(exception.toString()))
        AnalyticsTracker2.logFlowException(exception, ApiUrlBuilder.buildUrl("user/media/getUrl"))
    }
}
