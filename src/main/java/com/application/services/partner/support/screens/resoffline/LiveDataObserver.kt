/*
 * Adapts a Kotlin lambda to a LiveData Observer and forwards each change to it.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun onChanged(data: T) {
        callback(data)
    }

    /**
     * Equality and hashing follow the wrapped lambda, so two wrappers of one lambda count as the
     * same observer in any lookup by observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
