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
    /** Whether the user's messages may go to the assistant model (its disclaimer shows), and whether feedback is asked. */
    @SerializedName("send_to_gpt_enabled") val isSendToGptEnabled: Boolean? = null,
    @SerializedName("feedback_enabled") val isFeedbackEnabled: Boolean? = null,
    /** Whether a file bubble offers its download, and whether the user's bubbles show their read state. */
    @SerializedName("show_media_download") val showMediaDownload: Boolean? = null,
    @SerializedName("show_read_status") val showReadStatus: Boolean? = null,
) : Serializable {
    fun isAudioInputEnabled(): Boolean? = audioInputEnabled
}
