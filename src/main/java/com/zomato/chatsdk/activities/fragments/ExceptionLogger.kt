package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs what a coroutine of the chat window throws, in place of crashing the window. */
class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsTracker2.logException(exception)
    }
}
