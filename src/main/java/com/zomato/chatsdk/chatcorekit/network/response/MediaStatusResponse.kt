package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The chat's settings from its config call: whether the chat is on ([value]), whether it may poll for
 * messages while the live connection is down, and the attachment icons its input offers.
 */
data class MediaStatusResponse(
    @SerializedName("value") val value: Boolean? = null,
    @SerializedName("polling_enabled") val isPollingEnabled: Boolean? = null,
    @SerializedName("ui_config") val uiConfig: ChatUiConfigData? = null,
    @SerializedName("attachment_options") val attachmentOptions: List<ChatAttachmentOption>? = null,
) : Serializable {
    /** Whether the chat is on; null when the config does not say. */
    val isEnabled: Boolean?
        get() = value
}

/** The chat's colours from its config: the accent of its buttons and icons. */
data class ChatUiConfigData(
    @SerializedName("accent_color") val accentColorConfig: ChatColorConfig? = null,
) : Serializable

/** A colour the chat's config sets. */
data class ChatColorConfig(
    @SerializedName("color") val colorData: ColorData? = null,
) : Serializable

/** The answer of the chat's config call: its settings. */
data class ChatSdkConfigResponse(
    @SerializedName("config") val config: MediaStatusResponse? = null,
) : Serializable
