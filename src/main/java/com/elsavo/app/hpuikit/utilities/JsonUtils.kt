package com.elsavo.app.hpuikit.utilities

import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** JSON helpers of the supplies kit, over the app's Gson. */
object JsonUtils {

    /** [value] as JSON text; null for null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { GsonProvider.getGson().toJson(it) }

    /** A JSON value (an action's data or extras) as its JSON text, the form a redirection request carries; null for none. */
    @JvmStatic
    fun parseJsonElement(element: JsonElement?): String? = element?.takeUnless { it.isJsonNull }?.toString()

    /** A map of [entries] as given (null values kept), for a request's JSON payload. */
    @JvmStatic
    fun createMap(vararg entries: Pair<String, Any?>): HashMap<String, Any?> = hashMapOf(*entries)

    /** [element] as a JSON object: itself when it is one, parsed when it is JSON text; null for anything else. */
    @JvmStatic
    fun toJsonObject(element: JsonElement?): JsonObject? = when {
        element == null || element.isJsonNull -> null
        element.isJsonObject -> element.asJsonObject
        element.isJsonPrimitive && element.asJsonPrimitive.isString ->
            runCatching { JsonParser.parseString(element.asString) as? JsonObject }.getOrNull()
        else -> null
    }
}

/** This value as JSON text ([JsonUtils.toJson]); null for null. */
fun Any?.toJson(): String? = JsonUtils.toJson(this)
