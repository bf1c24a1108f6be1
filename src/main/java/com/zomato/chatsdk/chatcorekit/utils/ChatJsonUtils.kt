package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Conversions of the loosely typed values the chat SDK is handed. */
object ChatJsonUtils {
    private val gson = Gson()

    /** The entries of [map] that have a value, as strings; an empty map for none. */
    @JvmStatic
    fun toStringMap(map: Map<String, Any?>?): HashMap<String, String> {
        val result = HashMap<String, String>()
        map?.forEach { (key, value) -> if (value != null) result[key] = value.toString() }
        return result
    }

    /** [json] read as a [type]; null for no text or text that doesn't parse. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** [value] as JSON; null for null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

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
}
