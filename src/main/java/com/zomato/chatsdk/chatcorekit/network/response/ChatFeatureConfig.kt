package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat's feature switches from its configuration: audio input, and the bubbles' features (the bubble's tail,
 * forwarding, the chat's version "chat_v2" and the date separators).
 */
class ChatFeatureConfig(
    @SerializedName("audio_input_enabled") private val audioInputEnabled: Boolean? = null,
    @SerializedName("show_tail") val showTail: Boolean? = null,
    @SerializedName("enable_forward") val enableForward: Boolean? = null,
    @SerializedName("chat_version") val chatVersion: String? = null,
    @SerializedName("show_date_separator") val showDateSeparator: Boolean? = null,
) : Serializable {
    fun isAudioInputEnabled(): Boolean? = audioInputEnabled
}
