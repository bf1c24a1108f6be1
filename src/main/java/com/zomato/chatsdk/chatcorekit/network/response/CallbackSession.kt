package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A callback request's session as the server answers it: the session's id and the conversation it belongs to. */
data class CallbackSession(
    @Expose @SerializedName("sessionId") val sessionId: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
) : Serializable
