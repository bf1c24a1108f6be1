package com.elsavo.app.hpuikit.utilities

import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonElement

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
}

/** This value as JSON text ([JsonUtils.toJson]); null for null. */
fun Any?.toJson(): String? = JsonUtils.toJson(this)
