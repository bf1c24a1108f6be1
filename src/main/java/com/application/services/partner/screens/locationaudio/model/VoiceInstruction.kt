package com.application.services.partner.screens.locationaudio.model

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outlet's saved voice note for riders (GET voice-instruction): its audio URL, if any, and the
 * sheet's instruction config.
 */
class VoiceInstruction(
    @Expose @SerializedName("response") val response: VoiceInstructionResponse? = null
) : BaseResponse()

data class VoiceInstructionResponse(
    @Expose @SerializedName("audio_url") val audioUrl: String? = null,
    @Expose @SerializedName("config") val config: VoiceInstructionConfig? = null
)

data class VoiceInstructionConfig(
    @Expose @SerializedName("instruction") val instruction: RecordAudioInstruction? = null
)
