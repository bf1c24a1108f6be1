package com.elsavo.app.v2.productdetailsv2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 * Two wrappers are equal when they wrap the same function.
 */
class ObserverWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * LiveData looks up observers by equals. Two wrappers around equal functions therefore count
     * as one observer: a second observe with the same owner is ignored, and removeObserver with a
     * new wrapper removes the first.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Matches equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
