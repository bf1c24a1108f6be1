package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import io.perfmark.c_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RaiseTicketExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * This handler only reports the failure, tagged "type_raise_new_ticket". No live data changes,
     * so nothing observing the request is told about it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val endpoint = ApiUrlBuilder.buildUrl(ApiUrlBuilder.instance, "user/users/raiseTicket")
        c_2.e0(endpoint, "type_raise_new_ticket", exception)
    }
}
