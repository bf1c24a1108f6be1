/*
 * Stand-in for the in-house commons kit's event bus (com.zomato.commons.events), which no registry serves: an
 * envelope posted under a key reaches every observer subscribed to that key, on the main thread.
 */
package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

class EventEnvelope(val key: Any, val data: Any? = null)

object EventBus {
    private val observers = HashMap<Any, MutableList<Observer<in EventEnvelope>>>()

    @JvmStatic
    @Synchronized
    fun subscribe(key: Any, observer: Observer<in EventEnvelope>) {
        observers.getOrPut(key) { mutableListOf() }.add(observer)
    }

    @JvmStatic
    @Synchronized
    fun unsubscribe(key: Any, observer: Observer<in EventEnvelope>) {
        observers[key]?.remove(observer)
    }

    @JvmStatic
    fun post(envelope: EventEnvelope) {
        val deliver = Runnable {
            val current = synchronized(this) { observers[envelope.key]?.toList().orEmpty() }
            current.forEach { it.onChanged(envelope) }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }
}
