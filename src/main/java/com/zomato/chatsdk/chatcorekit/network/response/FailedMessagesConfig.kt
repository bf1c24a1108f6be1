package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many unsent messages the window keeps offering to resend before it stops, and whether a failed text hides its retry icon. */
data class FailedMessagesConfig(
    @SerializedName("failed_message_limit") val failedMessageLimit: Int? = null,
    @SerializedName("hide_retry_icon") val hideRetryIcon: Boolean? = null,
) : Serializable
