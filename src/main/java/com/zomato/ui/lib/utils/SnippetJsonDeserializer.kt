package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Reads a server snippet of a list: its id, type (layout_config's snippet type first), layout and data.
 * A kit with its own snippet types extends it and tries them before deserializeJson.
 */
open class SnippetJsonDeserializer : JsonDeserializer<SnippetResponseData> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetResponseData {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject
        val gson = AtomicInitHolder.provider?.getGson()
        return SnippetResponseData().apply {
            id = jsonObject?.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            layoutData = gson?.fromJson(jsonObject?.get("layout_config"), LayoutData::class.java)
            type = layoutData?.snippetType ?: jsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            snippetData = deserializeJson(jsonObject, type)
        }
    }

    /**
     * The data of a snippet of [type]: its payload (under "data", else under the type's name) read as the type's
     * data class from [SNIPPET_TYPES]; null for a type not registered there.
     */
    open fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        val clazz = SNIPPET_TYPES[type] ?: return null
        val element = jsonObject?.get("data") ?: jsonObject?.get(type) ?: return null
        return AtomicInitHolder.provider?.getGson()?.fromJson(element, clazz)
    }

    companion object {
        /** The data class of each snippet type a list may carry. */
        @JvmField
        val SNIPPET_TYPES: MutableMap<String?, Class<*>> = HashMap()
    }
}
