package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Body of user/users/sendMessage: one text message of a conversation. */
data class SendUserMessageRequest(
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("internal_id") val internalId: String? = null,
    @SerializedName("user_receiver") val userReceiverId: ReceiverRequest? = null,
    @SerializedName("reply_receiver") val replyReceiver: ReceiverRequest? = null,
    @SerializedName("retries") val retries: Int? = null,
    @SerializedName("extra") val extra: Any? = null,
    @SerializedName("client_data_id") val clientDataId: String? = null,
)
