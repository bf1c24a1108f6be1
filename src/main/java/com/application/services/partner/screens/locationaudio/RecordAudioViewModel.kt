package com.application.services.partner.screens.locationaudio

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.network.LocationAudioRepo
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ResourceUtils2
import java.io.File

/**
 * The model of recording the outlet's location voice note; [cachePath] is the shared-storage cache
 * folder the recording goes to (the app's cache when shared storage is not available). The sheet's
 * record button starts [mediaRecorder] on [outputFile] and [stopRecording] ends it: a recording
 * shorter than [minDurationSeconds] is dropped with an error, one of at least that length is handed
 * on as [audioInputLiveData]; [maxDurationSeconds] stops a recording that runs on.
 */
class RecordAudioViewModel(
    val repo: LocationAudioRepo,
    val cachePath: String?,
) : ViewModel() {

    var maxDurationSeconds = 60
    var minDurationSeconds = 1

    val outputFile: File by lazy {
        File(cachePath ?: ResourceUtils2.mContext.cacheDir.path, "location_audio_instruction.aac")
    }

    var mediaRecorder: MediaRecorder? = null

    /** Whole seconds recorded so far. */
    var recordedDuration = 0L

    /** 1 while recording, 0 otherwise. */
    val recordingState = MutableLiveData(0)

    /** The elapsed recording time as text ("0:05"), every second while recording. */
    val playbackStateLiveData = MutableLiveData<String>()

    /** The finished recording's path. */
    val audioInputLiveData = MutableLiveData<String?>()

    val errorLiveData = LiveEvent<String>()

    private val handler = Handler(Looper.getMainLooper())

    /** Shows the elapsed time and counts on each second; reaching the longest allowed length stops the recording. */
    val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (recordingState.value != 1) return
            playbackStateLiveData.value = DateUtils.formatElapsedTime(recordedDuration)
            if (recordedDuration >= maxDurationSeconds) {
                stopRecording()
            } else {
                recordedDuration++
                handler.postDelayed(this, 1000)
            }
        }
    }

    /** The record button's label: [icon] as the icon font's glyph. */
    fun buildLabel(context: Context, icon: String): CharSequence = IconConfig.glyph(icon)

    /** Ends a running recording; nothing happens when none runs. */
    fun stopRecording() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        handler.removeCallbacks(timerRunnable)
        recordingState.value = 0
        // stop() throws when nothing was recorded yet (a release right after the press)
        val recorded = runCatching { recorder.stop() }.isSuccess
        recorder.release()
        if (!recorded || recordedDuration < minDurationSeconds) {
            outputFile.delete()
            errorLiveData.setValue(ResourceUtils2.mContext.getString(R.string.record_audio_too_short, minDurationSeconds))
        } else {
            audioInputLiveData.value = outputFile.absolutePath
        }
    }

    /** Drops the recorded file, as the player's delete asks. */
    fun deleteRecording() {
        outputFile.delete()
    }

    override fun onCleared() {
        stopRecording()
    }
}
