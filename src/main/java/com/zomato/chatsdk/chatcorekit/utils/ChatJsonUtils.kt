package com.zomato.chatsdk.chatcorekit.utils

/** Conversions of the loosely typed values the chat SDK is handed. */
object ChatJsonUtils {
    /** The entries of [map] that have a value, as strings; an empty map for none. */
    @JvmStatic
    fun toStringMap(map: Map<String, Any?>?): HashMap<String, String> {
        val result = HashMap<String, String>()
        map?.forEach { (key, value) -> if (value != null) result[key] = value.toString() }
        return result
    }
}
