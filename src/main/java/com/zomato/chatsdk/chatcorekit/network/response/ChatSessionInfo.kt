package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The open conversation's kind as the server sets it: its flavour ("ticketing" for a support ticket) and chat version ("chat_v2"). */
data class ChatSessionInfo(
    @SerializedName("flavor") val flavor: String? = null,
    @SerializedName("chat_version") val chatVersion: String? = null,
) : Serializable
