/*
 * A coroutine exception handler for the restart-chat action. Any uncaught exception is logged to
 * AnalyticsTracker2 with the API base URL and the restart_chat_button source, and nothing else is
 * done.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RestartChatExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        AnalyticsTracker2.logHandlerException(ApiUrlBuilder.baseUrl, "restart_chat_button", exception)
    }
}
