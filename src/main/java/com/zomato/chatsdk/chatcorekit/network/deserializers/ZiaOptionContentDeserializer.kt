package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.TableDataResponse
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

/** Reads a bot option's content: an object with "items" is a [TableDataResponse], any other object a [TextData]. */
class ZiaOptionContentDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val content = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val contentClass = if (content.has("items")) TableDataResponse::class.java else TextData::class.java
        return context?.deserialize<Any>(content, contentClass)
    }
}
