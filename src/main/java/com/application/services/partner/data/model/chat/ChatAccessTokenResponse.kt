package com.application.services.partner.data.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A chat-SDK token issued for the signed-in user, with the SDK's log level and language. */
data class ChatAccessTokenResponse(
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("log_level") val logLevel: Int? = null,
    @Expose @SerializedName("language") val language: String? = null
)
