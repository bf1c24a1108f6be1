/*
 * Coroutine exception handler for the event-receipts endpoint. It only logs uncaught exceptions
 * and, unlike the other handlers, posts no error value to any LiveData.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReceiptsEventErrorHandler: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsTracker2.logFlowException(exception, ApiUrlBuilder.buildUrl("user/users/event-receipts"))
    }
}
