/*
 * Holds an MQTT topic and QoS level and also implements ChatActionsConfig. It answers that
 * interface's camera, gallery, audio and location questions from optional flags that Gson's
 * SerializedName maps to snake_case JSON keys. Each getter returns its flag unchanged, so null
 * stays distinct from false, and compressionEnabled is exposed directly as the interface property.
 */
package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionsConfig
import java.io.Serializable

data class MqttTopicConfig(val topic: String, val qos: Int) : Serializable, ChatActionsConfig {
    // The session's partner client config is read both as its pub-sub topic and as the conversation's action settings.
    @SerializedName("camera_disabled") private val cameraDisabled: Boolean? = null
    @SerializedName("gallery_disabled") private val galleryDisabled: Boolean? = null
    @SerializedName("audio_disabled") private val audioDisabled: Boolean? = null
    @SerializedName("location_disabled") private val locationDisabled: Boolean? = null
    @SerializedName("compression_enabled") override val compressionEnabled: Boolean? = null

    override fun cameraDisabled(): Boolean? = cameraDisabled

    override fun galleryDisabled(): Boolean? = galleryDisabled

    override fun audioDisabled(): Boolean? = audioDisabled

    override fun locationDisabled(): Boolean? = locationDisabled

    /**
     * Only topic and qos appear in the string form; the action flags are left out.
     */
    override fun toString(): String {
        return "MqttTopicConfig(topic=$topic, qos=$qos)"
    }
}
