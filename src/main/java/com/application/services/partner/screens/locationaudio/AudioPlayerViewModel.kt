package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.ViewModel

/** The model of playing back the outlet's location voice note. */
class AudioPlayerViewModel : ViewModel()
