/*
 * Wraps a lambda as a LiveData Observer.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserverAdapter<T>(val callback: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(p0: T?) {
        return callback.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares the wrapped functions, so two adapters around the same lambda are
        // equal and hash alike.
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
