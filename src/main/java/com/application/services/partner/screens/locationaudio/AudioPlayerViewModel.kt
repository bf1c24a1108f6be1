package com.application.services.partner.screens.locationaudio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.utils.LiveEvent

/**
 * The model of playing back the outlet's location voice note: the recording at [setAudioPath] is
 * prepared, played and paused by [togglePlayback], and followed by the seek bar (which this model
 * listens to). Its live data: the length in ms ([durationLiveData]), the position in ms as it plays
 * ([dispatchLiveData]) and as elapsed text ([positionLiveData]), whether it plays
 * ([progressLiveData]), and the player's action (delete) once taken ([actionLiveData]).
 */
class AudioPlayerViewModel : ViewModel(), SeekBar.OnSeekBarChangeListener {

    val actionLiveData = LiveEvent<Unit>()
    val dispatchLiveData = MutableLiveData<Int>()
    val durationLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Boolean>()
    val positionLiveData = MutableLiveData<String>()

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    /** While playing, the position is handed on every quarter second. */
    private val positionTicker = object : Runnable {
        override fun run() {
            val current = player ?: return
            publishPosition(current.currentPosition)
            if (current.isPlaying) handler.postDelayed(this, 250)
        }
    }

    /** Prepares the recording at [path] for playback, from its start. */
    fun setAudioPath(path: String) {
        release()
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(path)
        mediaPlayer.setOnCompletionListener {
            progressLiveData.value = false
            publishPosition(0)
        }
        mediaPlayer.prepare()
        player = mediaPlayer
        durationLiveData.value = mediaPlayer.duration
        progressLiveData.value = false
        publishPosition(0)
    }

    /** Plays a paused recording, pauses a playing one; nothing happens before one is set. */
    fun togglePlayback() {
        val current = player ?: return
        if (current.isPlaying) {
            current.pause()
            handler.removeCallbacks(positionTicker)
        } else {
            current.start()
            handler.post(positionTicker)
        }
        progressLiveData.value = current.isPlaying
    }

    /** The player's action (delete): playback stops and the recording is let go. */
    fun onAction() {
        release()
        actionLiveData.setValue(Unit)
    }

    private fun publishPosition(position: Int) {
        dispatchLiveData.value = position
        positionLiveData.value = DateUtils.formatElapsedTime(position / 1000L)
    }

    private fun release() {
        handler.removeCallbacks(positionTicker)
        player?.release()
        player = null
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) player?.let {
            it.seekTo(progress)
            positionLiveData.value = DateUtils.formatElapsedTime(progress / 1000L)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onCleared() {
        release()
    }
}
