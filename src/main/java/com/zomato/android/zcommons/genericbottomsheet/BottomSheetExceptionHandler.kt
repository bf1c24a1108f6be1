/*
 * Coroutine exception handler that sends each uncaught coroutine failure to the shared exception
 * logger. It does not rethrow, so logging is the only handling the failure gets.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.init.AtomicInitHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BottomSheetExceptionHandler(handler: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(handler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicInitHolder.logException(exception)
    }
}
