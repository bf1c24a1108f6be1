/*
 * Caches the first value built from an argument, using double-checked locking on this instance.
 * Later calls return the cached value and ignore their argument.
 */
package com.application.services.partner.utils

open class SynchronizedLazy<T, A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator
    
    @Volatile
    private var cachedValue: T? = null
    
    fun getOrCreate(arg: A): T {
        // First check (without synchronization)
        cachedValue?.let {
            return it
        }
        
        // Double-checked locking
        synchronized(this) {
            return cachedValue ?: run {
                // The creator is cleared after success so whatever it captured can be collected.
                // If it throws, the creator is kept and the next call tries again.
                val newValue = creator!!(arg)
                cachedValue = newValue
                creator = null // Release the creator reference
                newValue
            }
        }
    }
}
