package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a bot reply option did: its kind ("text", "stepper", "radio", "call", "deeplink") and the content that kind carries. */
data class RequestActionPayload(
    @SerializedName("type") val type: String,
    @SerializedName("content") val content: Any?,
) : Serializable
