/*
 * Builds a chat form's input field by hand from its JSON object, picking each known key and
 * reading the text parts through the Gson context; malformed parts become null rather than errors.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

/**
 * Reads a chat form's input field. Its content, whose shape depends on the field's type, is kept as
 * plain JSON values (maps, lists, strings, numbers).
 */
class ChatInputFieldTypeDeserializer : JsonDeserializer<BaseChatInputField> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseChatInputField? {
        val field = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // Only a primitive is read, so an object or array under the key gives null, while a number
        // such as 5 comes back as "5".
        fun string(key: String): String? = field.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        fun text(key: String): TextData? = field.get(key)?.takeIf { it.isJsonObject }?.let { context?.deserialize<TextData>(it, TextData::class.java) }
        // is_optional follows Gson's primitive rules: true or "true" give true, but 1 or "yes"
        // give false.
        return BaseChatInputField(
            type = string("type"),
            id = string("question_id"),
            title = text("title"),
            errorText = text("error_text"),
            mandatoryErrorText = text("mandatory_error_text"),
            helpText = text("help_text"),
            isOptional = field.get("is_optional")?.takeIf { it.isJsonPrimitive }?.asBoolean,
            content = field.get("content")?.takeIf { !it.isJsonNull }?.let { context?.deserialize<Any>(it, Any::class.java) },
        )
    }
}
