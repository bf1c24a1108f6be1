package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that sends the bot a reply on the user's behalf: the [payload] the host hands on with it. */
data class ChatZiaData(
    @SerializedName("payload") val payload: String? = null,
) : Serializable
