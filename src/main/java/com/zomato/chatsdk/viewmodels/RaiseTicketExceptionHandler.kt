/*
 * Logs uncaught failures of the raise-ticket coroutine against the raiseTicket endpoint URL,
 * labelled type_raise_new_ticket; nothing is posted to the screen.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RaiseTicketExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The URL is built from the same path as the request, once per failure.
        val endpoint = ApiUrlBuilder.buildUrl("user/users/raiseTicket")
        AnalyticsTracker2.logHandlerException(endpoint, "type_raise_new_ticket", exception)
    }
}
