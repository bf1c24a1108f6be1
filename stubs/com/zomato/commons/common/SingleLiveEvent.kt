/*
 * Stand-in for the in-house commons kit's SingleLiveEvent (com.zomato.commons), which no registry serves: a
 * LiveData whose value reaches an observer once, so a toast or a navigation is not replayed after a rotation.
 */
package com.zomato.commons.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
    }

    // T? (not T), so that Kotlin sees `value` as one read-write property for every T, non-null ones included.
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
