/*
 * Decodes a live event envelope by choosing the payload's target type from its "type" string and
 * reading the payload through the Gson context. A non-object gives no envelope, and a payload that
 * is missing, null or unreadable gives an envelope with a null payload.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.EventEnvelope
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantStatusData
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import java.lang.reflect.Type

/** Reads a live event: its "payload" as the class its "type" names (see [EventEnvelope]); null payload when it does not read. */
class EventEnvelopeDeserializer : JsonDeserializer<EventEnvelope> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventEnvelope? {
        val event = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val type = event.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val payloadJson = event.get("payload")?.takeIf { !it.isJsonNull }
        // "message" and "updateMessage" share one class. "actions" uses a TypeToken so list
        // elements read as ActionMessageBody rather than maps, and unknown types read as Any,
        // giving plain maps and lists.
        val payloadType: Type = when (type) {
            "session" -> ChatSessionPubSubChannel::class.java
            "message", "updateMessage" -> ChatItemResponse::class.java
            "typingEvents" -> TypingEventData::class.java
            "blueTickMessages" -> BlueTickMessage::class.java
            "actions" -> object : TypeToken<List<ActionMessageBody>>() {}.type
            "presence" -> ParticipantStatusData::class.java
            else -> Any::class.java
        }
        val payload: Any? = if (payloadJson != null && context != null) {
            // Exceptions from the payload's adapter are swallowed here, so one bad payload does
            // not fail the whole parse.
            runCatching { context.deserialize<Any>(payloadJson, payloadType) }.getOrNull()
        } else {
            null
        }
        return EventEnvelope(type, payload)
    }
}
