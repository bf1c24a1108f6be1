/*
 * A coroutine exception handler for sending multimedia messages. Each uncaught exception is logged
 * as a flow exception with the send_multimedia_message_flow source. It does not rethrow or update
 * any state.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMultimediaExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "send_multimedia_message_flow")
    }
}
