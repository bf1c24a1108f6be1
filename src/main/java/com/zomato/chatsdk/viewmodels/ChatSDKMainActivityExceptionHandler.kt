/*
 * Reports any uncaught coroutine exception from the main chat view model to AnalyticsTracker2
 * under the source "ChatSDKMainActivityVM". It rethrows nothing and changes no UI state.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChatSDKMainActivityExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsTracker2.logFlowException(
            throwable = exception,
            exceptionSource = "ChatSDKMainActivityVM"
        )
    }
}
