/*
 * Coroutine exception handler that forwards every uncaught exception to the app communicator's
 * logAndPrintException, registered under the key given at construction.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.init.AppCommunicator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppCommunicator.communicator.logAndPrintException(exception)
    }
}
