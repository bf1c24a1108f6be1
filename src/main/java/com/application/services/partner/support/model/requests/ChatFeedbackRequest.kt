package com.application.services.partner.support.model.requests

import com.google.gson.annotations.SerializedName

/** Why a support chat did not help (SupportAPI.postChatFeedBack): the chat and the merchant's words. */
class ChatFeedbackRequest(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("comment") val comment: String,
)
