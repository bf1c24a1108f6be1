/*
 * Logs uncaught failures of the cancel-request coroutine against the close-request endpoint URL,
 * under the cancel_callback_request label; nothing reaches the screen.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CloseCallbackExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The URL is built fresh on each failure from the same path used by the request.
        val endpoint = ApiUrlBuilder.buildUrl("user/users/callback/closeRequest")
        AnalyticsTracker2.logHandlerException(endpoint, "cancel_callback_request", exception)
    }
}
