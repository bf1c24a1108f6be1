/*
 * Drives one Android MediaPlayer for a chat audio snippet and mirrors its state into LiveData that
 * the view observes. setSource prepares a local file at once, but for a network URL it only marks
 * the state -2. prepare resets the player, loads the path asynchronously and attaches
 * PreparedListener and CompletionListener, which write back into this model's fields. play starts
 * a once-per-second handler loop that pushes position and formatted time, and pause, reset,
 * completion and onCleared each cancel that loop. play, pause and seek emit an analytics name and
 * parameter map on events.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.PlaybackErrorListener
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class AudioPlayerViewModel2(
    autoPlay: Boolean,
) : ViewModel(), AudioPlayer {

    companion object {
        /**
         * Sentinel that stands both for zero progress and for a position that counts as not
         * started.
         */
        const val NO_VALUE = 0
    }

    var currentFilePath: String? = null

    // -1 idle, 0 paused, 1 playing, -2 awaiting a network source, 99 close requested
    override val playState = MutableLiveData<Int>()
    override val progress = MutableLiveData<Int>()
    override val duration = MutableLiveData<Int>()
    override val timeText = MutableLiveData<String>()
    override val completion = MutableLiveData<Void>()
    override val events = MutableLiveData<Pair<String, HashMap<String, String>>>()
    override val closeRequest = MutableLiveData<Boolean>()

    /**
     * Created once per model and released in onCleared, so it must not be touched after the model
     * is cleared.
     */
    val player = MediaPlayer()

    /**
     * Created lazily on first use; the position loop posts to it, and every stop path clears all
     * of its callbacks by passing a null token.
     */
    val handler by lazy { Handler() }

    init {
        progress.value = 0
        playState.value = -1
        timeText.value = AtomicInitHolder.getString(R.string.chat_sdk_audio_time_default)

        // Tags output as music on the music stream so that it plays as media audio.
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
    }

    /**
     * State -2 means a network source that was never prepared, so a tap asks the host to close
     * instead of playing and moves to 99. While in 99, taps do nothing; otherwise the tap toggles
     * based on the player's own isPlaying.
     */
    override fun togglePlayback() {
        if (playState.value != -2) {
            if (playState.value != 99) {
                if (player.isPlaying) pause() else play()
            }
        } else {
            closeRequest.postValue(true)
            playState.postValue(99)

        }
    }

    override fun setSource(filePath: String) {
        currentFilePath = filePath
        // Local paths are prepared without autoplay; network URLs are not loaded here and only set
        // state -2.
        if (!URLUtil.isNetworkUrl(filePath)) {
            prepare(currentFilePath, false)
        } else {
            playState.value = -2
        }
    }
    fun play() {
        player.start()
        playState.value = 1
        // A position equal to the duration is treated as a fresh start. For example, 12000 of
        // 30000 ms logs AUDIO_EVENT_RESUME with playback_time 12000, while position 0 logs
        // AUDIO_EVENT_PLAY with only the length.
        val currentPosition = if (player.currentPosition == player.duration)
            NO_VALUE
        else
            player.currentPosition

        events.value = if (currentPosition == NO_VALUE)
            Pair("AUDIO_EVENT_PLAY", hashMapOf("playback_length" to player.duration.toString()))
        else
            Pair(
                "AUDIO_EVENT_RESUME", hashMapOf(
                    "playback_time" to currentPosition.toString(),
                    "playback_length" to player.duration.toString()
                )
            )

        // Clears any earlier loop so that repeated play calls never run two tickers at once.
        handler.removeCallbacksAndMessages(null)
        // Self-reposting runnable that updates progress and elapsed time immediately, then every
        // 1000 ms until a stop path removes it; a position at the end is shown as 0.
        handler.post(object : Runnable {
            override fun run() {
                val currentPosition =
                    if (player.currentPosition == player.duration) 0 else player.currentPosition
                progress.value = currentPosition
                timeText.value = TimeFormatter.formatDuration(currentPosition.toLong())
                handler.postDelayed(this, 1000)
            }
        })
    }

    override fun pause() {
        // Returns early when nothing is playing, so an idle or already paused player gets no state
        // change and no pause event.
        if (!player.isPlaying) return

        handler.removeCallbacksAndMessages(null)
        playState.value = 0

        player.pause()
        events.value = Pair(
            "AUDIO_EVENT_PAUSE", hashMapOf(
                "playback_time" to player.currentPosition.toString(),
                "playback_length" to player.duration.toString()
            )
        )
    }

    override fun rewind() {
        pause()

        if (player.isPlaying) {
            player.seekTo(0)
        }

        // Shows zero progress with the total duration as the time text, not the elapsed time.
        progress.value = NO_VALUE
        timeText.value = TimeFormatter.formatDuration((duration.value ?: NO_VALUE).toLong())
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        player.reset()
        progress.value = NO_VALUE
        playState.value = -1
        timeText.value = AtomicInitHolder.getString(R.string.chat_sdk_audio_time_default)
        // Setting null still dispatches to completion observers, because LiveData notifies on
        // every set.
        completion.value = null
    }

    /**
     * Null paths are ignored. reset clears any previous source so that setDataSource is allowed
     * again. Anything thrown by reset, setDataSource or prepareAsync lands in the catch, which
     * returns to idle, logs the exception and emits AUDIO_MEDIA_OBJECT_PREP_EXCEPTION.
     */
    override fun prepare(filePath: String?, autoPlay:Boolean) {
        if (filePath == null) return

        try {
            currentFilePath = filePath
            player.apply {
                reset()
                setDataSource(filePath)
                prepareAsync()
                setOnErrorListener(PlaybackErrorListener(this@AudioPlayerViewModel2, 1))
                setOnPreparedListener(PreparedListener(this@AudioPlayerViewModel2, autoPlay))
                setOnCompletionListener(CompletionListener(this@AudioPlayerViewModel2, filePath))
            }
        } catch (exception: Exception) {
            playState.value = -1
            ChatSDKInit.helper.logException(exception,true)
            events.value = Pair("AUDIO_MEDIA_OBJECT_PREP_EXCEPTION", HashMap<String, String>())
        }
    }

    override fun markIdle() {
        playState.value = -1
    }

    override fun setDuration(value: Int) {
        this.duration.value = value
        this.timeText.value = TimeFormatter.formatDuration(value.toLong())
    }

    /**
     * Recording maps to 99, which makes togglePlayback ignore taps; ending a recording maps to -2,
     * so the next tap requests a close.
     */
    override fun setRecordingState(isRecording: Boolean) {
        if (isRecording) {
            playState.value = 99
        } else {
            playState.value = -2
        }
    }


    /**
     * Stops the ticker before releasing the player so that the loop never reads a released
     * MediaPlayer.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        player.stop()
        player.release()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Pauses when a drag starts so that the ticker stops overwriting the thumb position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The bar's value is passed to seekTo as milliseconds, so the bar's range must match the
        // duration in ms. Playback stays paused until togglePlayback is called.
        seekBar?.progress?.let { seekValue ->
            player.seekTo(seekValue)
            timeText.value = TimeFormatter.formatDuration(seekValue.toLong())
            events.value = Pair(
                "AUDIO_EVENT_SEEK",
                hashMapOf(
                    "playback_time" to player.currentPosition.toString(),
                    "playback_length" to player.duration.toString()
                )
            )
        }
    }

    /**
     * Needed because this model takes a constructor argument that the default factory cannot
     * supply.
     */
    class AudioPlayerViewModelFactory(val autoPlay: Boolean) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AudioPlayerViewModel2(autoPlay) as T
        }
    }
}
