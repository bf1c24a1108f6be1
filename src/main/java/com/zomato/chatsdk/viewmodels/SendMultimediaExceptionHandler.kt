package com.zomato.chatsdk.viewmodels

import io.perfmark.c_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMultimediaExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Failures in the multimedia send flow go out under the send_multimedia_message_flow tag.
        // Nothing is rethrown.
        c_2.f0(exception, null, "send_multimedia_message_flow", 2)
    }
}
