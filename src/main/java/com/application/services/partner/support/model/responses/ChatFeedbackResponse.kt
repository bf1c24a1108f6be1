package com.application.services.partner.support.model.responses

import com.google.gson.annotations.SerializedName

/** The backend's answer to a chat's feedback. */
class ChatFeedbackResponse(@SerializedName("message") val message: String? = null)
