package com.application.services.partner.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is delivered once to each observer active then (the
 * network state reaches every page that watches it), and is not replayed to observers that come
 * later (e.g. after rotation).
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    private val deliveries = LinkedHashSet<Delivery<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val delivery = Delivery<T>(observer)
        deliveries += delivery
        super.observe(owner, delivery)
    }

    /** Takes either the observer given to [observe] or its delivery (as the lifecycle removes it). */
    override fun removeObserver(observer: Observer<in T>) {
        val delivery = deliveries.firstOrNull { it === observer || it.observer === observer }
        if (delivery != null) {
            deliveries -= delivery
            super.removeObserver(delivery)
        } else {
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T) {
        deliveries.forEach { it.pending = true }
        super.setValue(value)
    }

    /** Runs [onEvent] for each event while [owner] is active, as [observe] delivers it. */
    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) = observe(owner) { onEvent(it) }

    private class Delivery<T>(val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
