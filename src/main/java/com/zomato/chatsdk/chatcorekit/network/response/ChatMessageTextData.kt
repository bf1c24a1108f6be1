package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action that sends a message for the user (as text, a location or a voice note, by the action's type): its text,
 * the snippet it came from, extra values sent with it and its message id.
 */
data class ChatMessageTextData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("snippet_id") val snippetId: Int? = null,
    @SerializedName("extra_params") val extraParams: HashMap<String, Any>? = null,
    @SerializedName("message_id") val messageId: String? = null,
) : Serializable
