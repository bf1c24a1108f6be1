package com.application.services.partner.utils

import androidx.lifecycle.Observer

/** Hands each non-null value to [onValue]; null values are skipped. */
class SafeObserver<T>(private val onValue: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onValue)
    }
}
