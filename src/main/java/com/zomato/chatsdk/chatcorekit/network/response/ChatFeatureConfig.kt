package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chat's feature switches from its configuration. */
class ChatFeatureConfig(
    @SerializedName("audio_input_enabled") private val audioInputEnabled: Boolean? = null,
) : Serializable {
    fun isAudioInputEnabled(): Boolean? = audioInputEnabled
}
