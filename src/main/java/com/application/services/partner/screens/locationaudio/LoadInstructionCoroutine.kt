package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.VoiceInstruction

/** The rider-audio sheet's liveData block when it opens without an instruction: loading, then the outlet's voice-note config. */
class LoadInstructionCoroutine(
    private val viewModel: RecordAudioViewModel,
) : suspend (LiveDataScope<Resource<VoiceInstruction>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<VoiceInstruction>>) {
        scope.emit(Resource.loading())
        scope.emit(viewModel.repo.getVoiceInstruction())
    }
}
