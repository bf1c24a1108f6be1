package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.EventEnvelopeDeserializer
import java.io.Serializable

/**
 * One live (MQTT) event of a chat: its [type] and its [payload], read as the class the type names
 * (EventEnvelopeDeserializer): "session" a ChatSessionPubSubChannel, "message"/"updateMessage" a ChatItemResponse,
 * "typingEvents" a TypingEventData, "blueTickMessages" a BlueTickMessage, "actions" a list of ActionMessageBody,
 * "presence" a ParticipantStatusData; any other type keeps its payload as plain JSON values.
 */
@JsonAdapter(EventEnvelopeDeserializer::class)
data class EventEnvelope(
    @SerializedName("type") val type: String? = null,
    @SerializedName("payload") val payload: Any? = null,
) : Serializable

/** Someone started ("start") or stopped ("end") typing: their user id, name and the names shown. */
data class TypingEventData(
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("names") val names: String? = null,
) : Serializable

/** The messages of chat [chatId] were read. */
data class BlueTickMessage(
    @SerializedName("chat_id") val chatId: String? = null,
) : Serializable

/** A participant's presence: online when [onlineStatus] is 1, else last seen at [lastSeen] (millis). */
data class ParticipantStatusData(
    @SerializedName("online_status") val onlineStatus: Int? = null,
    @SerializedName("last_seen") val lastSeen: Long? = null,
) : Serializable
