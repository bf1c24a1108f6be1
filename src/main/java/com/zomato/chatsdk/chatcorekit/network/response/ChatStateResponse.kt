package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chat's state as the server answers it: the live session and the actions the window shows (its feed). */
data class ChatStateResponse(
    @SerializedName("session") val session: ChatSessionPubSubChannel? = null,
    @SerializedName("chat_feed") val chatFeed: List<ActionMessageBody>? = null,
) : Serializable
