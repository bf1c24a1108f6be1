package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action's data that the chat window sends back to the chat server as it came (`sendRequestAction`). */
data class ChatActionContent(
    @SerializedName("payload") val payload: Any? = null,
) : Serializable
