package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the server to open the chat [chatId] again after its issue was marked resolved. */
data class RestartRequest(
    @SerializedName("chat_id") val chatId: String?,
) : Serializable
