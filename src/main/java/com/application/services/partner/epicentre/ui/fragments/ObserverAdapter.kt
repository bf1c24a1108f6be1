/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash come from the wrapped
 * function, so any Observer that is a FunctionAdapter with the same delegate counts as equal.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val handler: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    override fun onChanged(value: T) {
        handler(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return handler == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
