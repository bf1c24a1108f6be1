package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One header of a bot reply's request body: its place in the body and the kind of message it announces ("text_message", ...). */
data class RequestHeader(
    @SerializedName("index") val index: Int,
    @SerializedName("type") val type: String,
) : Serializable
