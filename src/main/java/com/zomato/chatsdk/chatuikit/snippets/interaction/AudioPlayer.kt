/*
 * Defines what a chat voice-message player offers its view. It exposes observable play state,
 * progress, duration, time text, completion, analytics events and close requests, along with
 * playback commands, and it listens to a SeekBar so that dragging can seek.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AudioPlayer : SeekBar.OnSeekBarChangeListener {

    val playState: LiveData<Int>
    val progress: LiveData<Int>
    val duration: LiveData<Int>
    val timeText: LiveData<String>
    val completion: LiveData<Void>
    val events: MutableLiveData<Pair<String, HashMap<String, String>>>
    val closeRequest: MutableLiveData<Boolean>


    fun togglePlayback()
    fun pause()
    fun rewind()
    fun reset()
    fun dismissSheet(){}

    fun setSource(filePath:String)
    fun prepare(filePath: String?, autoPlay:Boolean)
    fun setDuration(value: Int)

    fun markIdle()
    fun setRecordingState(isRecording:Boolean)
}
