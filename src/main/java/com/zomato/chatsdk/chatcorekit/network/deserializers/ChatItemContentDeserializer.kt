/*
 * Turns a message's content object into a ChatItemContent that always carries a body. The type
 * string picks one of twelve body classes, and "data" is read as that class through the Gson
 * context. Any miss falls back to an unsupported-bubble body, while the type and version are kept
 * as sent.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemContent
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SessionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SnippetMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ZiaMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ZiaStatefulMessageBody
import java.lang.reflect.Type

/**
 * Reads a message body: "data" is read as the body class its "type" names; an unknown type (or a body that
 * fails to read) is an [UnSupportedBubbleType], so the window shows the unsupported-message bubble.
 */
class ChatItemContentDeserializer : JsonDeserializer<ChatItemContent> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ChatItemContent? {
        val content = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val type = content.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        // The version is read as text and then parsed, so "3" and 3 both give 3, while "3.1" or
        // "v3" give null.
        val version = content.get("version")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
        // Matching is exact and case-sensitive: "Text" or a missing type maps to no class.
        val bodyClass: Class<*>? = when (type) {
            "text" -> TextMessageBody::class.java
            "image" -> ImageMessageBody::class.java
            "video" -> VideoMessageBody::class.java
            "audio" -> AudioMessageBody::class.java
            "document" -> DocumentMessageBody::class.java
            "email" -> EmailMessageData::class.java
            "location" -> LocationMessageBody::class.java
            "session" -> SessionMessageBody::class.java
            "system" -> SystemMessageBody::class.java
            "snippet" -> SnippetMessageBody::class.java
            "zia" -> ZiaMessageBody::class.java
            "zia_stateful" -> ZiaStatefulMessageBody::class.java
            else -> null
        }
        // A JSON null under "data" counts the same as no data.
        val dataJson = content.get("data")?.takeIf { !it.isJsonNull }
        val data: Any = if (bodyClass != null && dataJson != null && context != null) {
            // A throwing adapter and a null result both end as an unsupported body, so data is
            // never null.
            runCatching { context.deserialize<Any>(dataJson, bodyClass) }.getOrNull() ?: UnSupportedBubbleType()
        } else {
            UnSupportedBubbleType()
        }
        // Type and version go back unchanged even when the body is unsupported, so callers can
        // still see what arrived.
        return ChatItemContent(type, version, data)
    }
}
