package com.zomato.chatsdk.chatcorekit.utils

import com.application.services.partner.utils.GsonProvider

/** Conversions of the loosely typed values the chat SDK is handed. */
object ChatJsonUtils {
    /** The entries of [map] that have a value, as strings; an empty map for none. */
    @JvmStatic
    fun toStringMap(map: Map<String, Any?>?): HashMap<String, String> {
        val result = HashMap<String, String>()
        map?.forEach { (key, value) -> if (value != null) result[key] = value.toString() }
        return result
    }

    /** [value] as JSON; null for null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { GsonProvider.getGson().toJson(it) }

    /** [value] as JSON, or null when it can't be written (for tracking, which must not fail). */
    @JvmStatic
    fun safeSerializeToString(value: Any?): String? = try {
        toJson(value)
    } catch (e: RuntimeException) {
        null
    }

    /** [map], or an empty map for none. */
    @JvmStatic
    fun getNonNullMap(map: HashMap<String, String>?): HashMap<String, String> = map ?: HashMap()

    /** [json] read as a [clazz]; null for no text or text that is not one. */
    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T? = GsonProvider.fromJson(clazz, json)
}
