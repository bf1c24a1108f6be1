package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/users/sendMessage for messages other than plain text: a bot reply (its body, request
 * body and items picked), a location, or media sent by link with its uploaded files.
 */
data class SendMessageRequest(
    @SerializedName("media") val listOfMedia: List<Any>?,
    @SerializedName("message_type") val messageType: String?,
    @SerializedName("conversation_id") val orderId: String?,
    @SerializedName("body") val body: Any?,
    @SerializedName("text") val text: MediaUrlRequest?,
    @SerializedName("message_id") val clientMessageId: String,
    @SerializedName("extra") val extraPayload: Any?,
    @SerializedName("items") val listOfItems: List<Any>?,
)
