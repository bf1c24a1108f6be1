package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One chat message as the server sends it (in a page of messages or an MQTT event): its ids, time, delivery state and sender. */
data class ChatItemResponse(
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("internal_message_id") val internalMessageId: String? = null,
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("timestamp") val timestamp: Number? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sender_info") val senderInfo: ChatSenderInfo? = null,
) : Serializable
