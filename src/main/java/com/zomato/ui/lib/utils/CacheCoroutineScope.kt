/*
 * Provides one shared coroutine scope on the IO dispatcher with a supervisor job, and an exception
 * handler that logs every failure except cancellation. Both are static fields for Java callers.
 */
package com.zomato.ui.lib.utils

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import com.zomato.ui.atomiclib.init.AtomicInitHolder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CacheCoroutineScope {

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    @JvmField
    val exceptionHandler =
        SnippetCacheExceptionHandler(CoroutineExceptionHandler)

    class SnippetCacheExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, not an error, so it is not logged.
            if (exception !is CancellationException) {
                AtomicInitHolder.logException(exception)
            }
        }
    }
}
