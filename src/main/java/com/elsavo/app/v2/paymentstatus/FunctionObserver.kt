/*
 * Wraps a lambda as a LiveData Observer that calls it on each change. Implementing FunctionAdapter
 * makes equality and the hash code follow the wrapped function, so wrappers around the same
 * function compare equal.
 */
package com.elsavo.app.v2.paymentstatus

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<A>(private val function: (A) -> Unit) : Observer<A>, FunctionAdapter {

    override fun onChanged(param: A) {
        function(param)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter is compared by its delegate, not only
        // FunctionObserver instances.
        val isFunctionObserver = other is Observer<*> && other is FunctionAdapter
        if (!isFunctionObserver) return false
        val otherFunction = (other as FunctionAdapter).getFunctionDelegate()
        return function == otherFunction
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
