/*
 * Turns a tab item JSON object into a TabSnippetItemTabData. The object's "type" value names a
 * sibling key, and that key holds the typed payload.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.lang.reflect.Type

class TabSnippetDataJsonDeserializer : JsonDeserializer<Any?> {
    /**
     * A non-object element makes asJsonObject throw.
     */
    override fun deserialize(je: JsonElement?, type: Type?, jdc: JsonDeserializationContext?): Any? {
        val jObj = je?.asJsonObject
        val typeElement = jObj?.get("type")
        // If the provider is null, this is null and no payload is parsed, though the type string
        // from the next line is still kept.
        val typeString = AtomicInitHolder.provider?.getGson()?.fromJson(typeElement, String::class.java)
        val type_ = typeElement?.asString
        var dataObject: Any? = null
        typeString?.let {
            // Only "search_tab_info" is parsed, for example from
            // {"type":"search_tab_info","search_tab_info":{...}}. Any other type gives null data.
            val listType: Type? = when (it) {
                "search_tab_info" -> SearchTabInfoTypeToken().type
                else -> null
            }

            dataObject = listType?.let {
                AtomicInitHolder.provider?.getGson()?.fromJson(jObj?.get(typeString), listType)
            }
        }

        return TabSnippetItemTabData(
            type_,
            dataObject
        )
    }
}
