package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** A CSAT answer, sent for a conversation (user/users/csat) or for a feedback id (feedback service). */
data class CsatSubmitRequest(
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("feedback_id") val feedbackId: String? = null,
)
