package com.application.services.partner.support.screens.escalation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function.
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Equality follows the wrapped function, so two adapters around the same lambda count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
