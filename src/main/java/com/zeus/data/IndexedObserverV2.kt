/*
 * Wraps a callback as a LiveData Observer; DataStreamRouter uses it for the count stream with
 * index 0.
 */
package com.zeus.data

import androidx.lifecycle.Observer

// Every branch forwards the value to the callback unchanged.
class IndexedObserverV2(@JvmField val index: Int, @JvmField val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Behaves exactly like IndexedObserver, and the extra branch for 25 changes nothing, since
     * every branch and else call callback with the raw value. The caller casts that value to Int?
     * and maps null to 0.
     */
    override fun onChanged(data: Any?) {
        when (index) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            4 -> callback(data)
            5 -> callback(data)
            6 -> callback(data)
            7 -> callback(data)
            8 -> callback(data)
            9 -> callback(data)
            10 -> callback(data)
            11 -> callback(data)
            12 -> callback(data)
            13 -> callback(data)
            14 -> callback(data)
            15 -> callback(data)
            16 -> callback(data)
            17 -> callback(data)
            18 -> callback(data)
            19 -> callback(data)
            20 -> callback(data)
            21 -> callback(data)
            22 -> callback(data)
            23 -> callback(data)
            24 -> callback(data)
            25 -> callback(data)
            27 -> callback(data)
            28 -> callback(data)
            else -> callback(data)
        }
    }
}
