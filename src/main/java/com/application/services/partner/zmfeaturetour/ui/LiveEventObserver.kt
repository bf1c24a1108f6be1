package com.application.services.partner.zmfeaturetour.ui

import androidx.lifecycle.Observer

/** Hands each event the observed LiveEvent delivers to [onEvent]; a null value is dropped. */
class LiveEventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onEvent)
    }
}
