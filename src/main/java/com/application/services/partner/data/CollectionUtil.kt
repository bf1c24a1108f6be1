package com.application.services.partner.data

/** Small collection helpers. */
object CollectionUtil {
    /** A mutable map holding only [key] → [value], which the caller may add to. */
    @JvmStatic
    fun <K, V> createSingleEntryMap(key: K, value: V): HashMap<K, V> = hashMapOf(key to value)
}
