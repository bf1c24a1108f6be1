/*
 * Plays one audio file at a time through a single MediaPlayer and exposes its state to the UI as
 * LiveData. setFilePath loads and prepares a source. togglePlayback starts or pauses it once
 * preparation has finished, and while playing, a ProgressUpdater posted on the shared handler
 * republishes the position every second. Every path that pauses, resets or clears the model
 * removes the handler's callbacks, which ends the progress loop and drops pending delayed state
 * changes. playbackState is set to -1 at rest or on completion, 0 once prepared or paused, 1 while
 * playing, and 99 right after a new source is set.
 */
package com.zomato.android.zcommons.viewModels

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioPlayerViewModel : ViewModel(), AudioPlayerControls, CoroutineScope {

    override val playbackState = MutableLiveData<Int>()
    val progress = MutableLiveData<Int>()
    override val seekBarEvent = SingleLiveEvent<Int>()
    override val timeText = MutableLiveData<String>()
    override val messageEvent = SingleLiveEvent<String?>()

    val mediaPlayer = MediaPlayer()
    /**
     * Created on first access with the no-argument Handler constructor, so it binds to the looper
     * of the thread that first reads handler.
     */
    private val handlerLazy = lazy { Handler() }
    val handler: Handler get() = handlerLazy.value

    private var currentFilePath: String? = null
    /**
     * Set only by the prepared listener and cleared by setFilePath and reset; togglePlayback and
     * onCleared check it before touching playback.
     */
    var prepared = false

    init {
        progress.setValue(0)
        playbackState.setValue(-1)
        timeText.setValue(ResourceUtils.getString(R.string.time_0000))
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(
                AudioManager.STREAM_MUSIC).build())
    }

    /**
     * Main dispatcher with no Job, so coroutines launched from this scope are not cancelled when
     * the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun setFilePath(filePath: String) {
        // Setting the same path again is a no-op, except for paths containing /address_audio.aac,
        // which reload on every call.
        if (!filePath.contains("/address_audio.aac", false)
            && filePath == currentFilePath) {
            return
        }
        currentFilePath = filePath
        prepared = false
        mediaPlayer.apply {
            // Returns the player to its idle state so a new data source can be set.
            reset()
            // Source setup runs at once on the main thread; failures go to LoggingExceptionHandler instead of crashing.
            launch(Dispatchers.Main.immediate + LoggingExceptionHandler(CoroutineExceptionHandler.Key)) {
                setDataSource(filePath)
                prepareAsync()
            }
            setOnPreparedListener {
                prepared = true
                playbackState.setValue(0)
                seekBarEvent.setValue(it.duration)
            }
            setOnCompletionListener {
                playbackState.setValue(-1)
            }
            // Reverts to -1 after 2000 ms whether or not preparation has finished, unless
            // togglePlayback or reset clears the handler first.
            playbackState.setValue(99)
            handler.postDelayed({
                playbackState.setValue(-1)
            }, 2000)
        }
    }

    override fun togglePlayback() {
        // Until the prepared listener has fired, playback is refused with a generic error toast.
        if (!prepared) {
            Toast.makeText(ResourceUtils.context, R.string.something_went_wrong_generic, Toast.LENGTH_LONG).show()
            return
        }
        with(mediaPlayer) {
            if (isPlaying) {
                if (isPlaying) {
                    // Removing callbacks stops the ProgressUpdater loop while paused.
                    handler.removeCallbacksAndMessages(null)
                    playbackState.setValue(0)
                    pause()
                }
            } else {
                // Cleared first so that only one ProgressUpdater loop runs after repeated starts.
                handler.removeCallbacksAndMessages(null)
                start()
                playbackState.setValue(1)
                handler.post(ProgressUpdater(this@AudioPlayerViewModel))
            }
        }
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        prepared = false
        progress.setValue(0)
        playbackState.setValue(-1)
        timeText.setValue(ResourceUtils.getString(R.string.time_0000))
        messageEvent.setValue(null)
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        // stop is only called on a prepared player; release follows in every case and leaves
        // mediaPlayer unusable afterwards.
        if (prepared) mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onProgressChanged(bar: SeekBar?, i: Int, fromUser: Boolean) {
        // Nothing to do here
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        // Nothing to do here
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        // seekTo takes milliseconds, the same unit that progress and the duration sent through
        // seekBarEvent carry.
        bar?.let { mediaPlayer.seekTo(it.progress) }
    }

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so only other failures are logged.
            if (exception !is CancellationException)
                AtomicInitHolder.logException(exception)
        }
    }
}
