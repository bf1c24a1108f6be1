/*
 * A coroutine exception handler that logs any uncaught exception to AnalyticsTracker2 against the
 * requestCallAgain callback URL, with the retry_callback_request source. It only logs and does not
 * rethrow. The caller passes CoroutineExceptionHandler.Key, so the coroutine context finds this
 * element as its handler.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestCallAgainExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        AnalyticsTracker2.logHandlerException(
            ApiUrlBuilder.buildUrl("user/users/callback/requestCallAgain"),
            "retry_callback_request",
            exception
        )
    }
}
