package com.zomato.chatsdk.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChatSDKMainActivityExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    /**
     * This only reports the exception, tagged with the view model's name. No LiveData or banner is
     * touched.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        io.perfmark.c_2.f0(
            throwable = exception,
            exceptionSource = "ChatSDKMainActivityVM"
        )
    }
}
