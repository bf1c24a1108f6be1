package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The broker the chat's live updates come from ([endpoint]) and the sign-in it takes. */
data class PubSubConfigResponse(
    @Expose @SerializedName("endpoint") val endpoint: String?,
    @Expose @SerializedName("username") val userName: String?,
    @Expose @SerializedName("password") val password: String?,
    @Expose @SerializedName("keep_alive") val keepAlive: Int?,
) : Serializable
