package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The body a bot reply is sent with: its headers and the options the user answered. */
data class ChatRequestBody(
    @SerializedName("headers") val headers: List<RequestHeader>,
    @SerializedName("actions") val actions: List<RequestAction>,
) : Serializable
