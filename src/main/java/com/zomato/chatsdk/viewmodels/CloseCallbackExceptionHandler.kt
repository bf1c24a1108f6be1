package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import io.perfmark.c_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CloseCallbackExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * This handler only reports the failure. No live data changes, so nothing observing the close
     * request is told about it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val endpoint = ApiUrlBuilder.buildUrl(ApiUrlBuilder.instance, "user/users/callback/closeRequest")
        c_2.e0(endpoint, "cancel_callback_request", exception)
    }
}
