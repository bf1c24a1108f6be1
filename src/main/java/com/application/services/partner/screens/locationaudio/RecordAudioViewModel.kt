package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.locationaudio.network.LocationAudioRepo

/**
 * The model of recording the outlet's location voice note; [cachePath] is the shared-storage cache
 * folder the recording goes to, null when shared storage is not available.
 */
class RecordAudioViewModel(
    val repo: LocationAudioRepo,
    val cachePath: String?,
) : ViewModel()
