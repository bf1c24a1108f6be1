package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action on a snippet of the chat window: the id of the selection it opens, and whether it shows ("visible"). */
data class ChatItemActionData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
) : Serializable
