package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat's settings from its config call: whether the chat is on ([value]) and whether it may poll for
 * messages while the live connection is down.
 */
data class MediaStatusResponse(
    @SerializedName("value") val value: Boolean? = null,
    @SerializedName("polling_enabled") val isPollingEnabled: Boolean? = null,
) : Serializable

/** The answer of the chat's config call: its settings. */
data class ChatSdkConfigResponse(
    @SerializedName("config") val config: MediaStatusResponse? = null,
) : Serializable
