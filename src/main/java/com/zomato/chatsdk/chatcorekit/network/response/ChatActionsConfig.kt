package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which of the input's actions a conversation switches off (camera, gallery, voice note, location). */
class ChatActionsConfig(
    @SerializedName("camera_disabled") private val cameraDisabled: Boolean? = null,
    @SerializedName("gallery_disabled") private val galleryDisabled: Boolean? = null,
    @SerializedName("audio_disabled") private val audioDisabled: Boolean? = null,
    @SerializedName("location_disabled") private val locationDisabled: Boolean? = null,
) : Serializable {
    fun cameraDisabled(): Boolean? = cameraDisabled

    fun galleryDisabled(): Boolean? = galleryDisabled

    fun audioDisabled(): Boolean? = audioDisabled

    fun locationDisabled(): Boolean? = locationDisabled
}
