package com.zomato.android.zcommons.viewModels

import android.widget.SeekBar
import androidx.lifecycle.LiveData

/** What an audio row's player offers its view: its state, progress events and the play controls. */
interface AudioPlayerControls : SeekBar.OnSeekBarChangeListener {
    val playbackState: LiveData<Int>
    val seekBarEvent: LiveData<Int>
    val timeText: LiveData<String>
    val messageEvent: LiveData<String?>

    fun setFilePath(filePath: String)

    fun togglePlayback()

    fun reset()
}
