/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the Gson
 * parsers the kit hands out by parser type and network tag. The stand-in has one plain Gson for every type and tag.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.zomato.commons.network.utils.GsonParserType

object BaseGsonParser {
    private val gson = Gson()

    @JvmStatic
    fun getGson(type: GsonParserType, tag: String?): Gson = gson

    /** [json] read as [clazz]; null for null json. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>, tag: String?): T? = json?.let { gson.fromJson(it, clazz) }

    /** [src] as JSON, by the parser of the network [tag]. */
    @JvmStatic
    fun toJson(src: Any?, tag: String?): String = gson.toJson(src)
}
