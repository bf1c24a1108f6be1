package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** A chat session as the server answers a sent message or a state fetch. */
data class ChatSessionResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("chat_active") val chatActive: Boolean? = null,
    @SerializedName("conversation") val conversation: Any? = null,
    @SerializedName("rating_list") val ratingList: List<Any>? = null,
    @SerializedName("dialogs") val dialogs: List<Any>? = null,
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("type") val type: String? = null,
    /** The id the server gave the sent message, and whether the window should take its state again. */
    @SerializedName("id") val id: String? = null,
    @SerializedName("should_refresh") val shouldRefresh: Boolean? = null,
) {
    fun status(): Boolean? = status
}
