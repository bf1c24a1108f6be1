package com.application.services.partner.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is delivered once, to the first active observer
 * that receives it, and is not replayed to observers that come later (e.g. after rotation).
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T) {
        pending = true
        super.setValue(value)
    }

    /** Runs [onEvent] for each event while [owner] is active, as [observe] delivers it. */
    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) = observe(owner) { onEvent(it) }
}
