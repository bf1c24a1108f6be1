package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of a conversation's messages, newest first. */
data class ChatListResponse(
    @SerializedName("chat_items") val chatItems: List<ChatItemResponse>? = null,
) : Serializable
