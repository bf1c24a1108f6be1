/*
 * Contract for the location-audio view model: it takes LocationAudioData, handles play/pause,
 * retry and cancel, and exposes title, subtitle and a play state that, being MutableLiveData,
 * callers can also write.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface LocationAudioViewModel {
    fun onRetry()
    val audioSubtitle: LiveData<String?>
    fun onPlayPause()
    fun onCancel()
    val playState: MutableLiveData<Int?>
    fun setLocationAudio(locationAudioData: LocationAudioData?)
    val audioTitle: LiveData<String>
}
