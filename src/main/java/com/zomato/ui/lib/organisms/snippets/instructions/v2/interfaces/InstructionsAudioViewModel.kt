/*
 * Audio view model contract: LiveData play state, title and subtitle, plus calls to set audio
 * text, stop playback and reset.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData

interface InstructionsAudioViewModel {
    val playState: LiveData<Int>
    fun setAudioText(audio: String)
    val title: LiveData<String?>
    fun stopPlayback()
    fun reset()
    val subtitle: LiveData<String?>
}
