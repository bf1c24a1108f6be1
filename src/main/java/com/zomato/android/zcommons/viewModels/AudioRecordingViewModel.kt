package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A form's audio answer being recorded: [recordingEvent] carries the text its pill shows (the time recorded so far). */
class AudioRecordingViewModel : ViewModel() {
    val recordingEvent: MutableLiveData<String?>? = MutableLiveData()
}
