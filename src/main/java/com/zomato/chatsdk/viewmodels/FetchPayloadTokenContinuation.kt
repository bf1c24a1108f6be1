/*
 * Saved state for resuming CallbackActivityVM.fetchPayloadTokenApiJob. On resume it stores the
 * result, sets the top bit of label, and calls the function again with itself, so the function
 * continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zomato.chatsdk.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.Result

internal class FetchPayloadTokenContinuation(
    private val callbackActivityVM: CallbackActivityVM,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedVm: CallbackActivityVM? = null
    @JvmField
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return callbackActivityVM.fetchPayloadTokenApiJob(this)
    }
}
