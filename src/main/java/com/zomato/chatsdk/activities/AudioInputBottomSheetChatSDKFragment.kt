/*
 * Builds the voice-note sheet in code and ties its parts together. newInstance packs the params
 * and typed text into arguments, and onCreate reads them back and gets a view model that owns one
 * AudioRecorder writing to a fixed cache file. updateRecordingUi(false) makes the recorder's last
 * finished recording the AudioPlayer's path, so the recorder must be stopped before that call for
 * the new recording to be picked up. The view model's recordingState carries the RECORDING or IDLE
 * value the sheet observes, and onDestroy stops any playback still running.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import android.Manifest
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.screens.locationaudio.OnTouchDispatcher
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.android.zmediakit.photos.photos.view.ViewClickDispatcher
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.File
import java.io.Serializable

/**
 * The chat's voice-note sheet: hold the record button to record (the microphone permission asked first), play the
 * recording back, and send it with its spoken text to the [AudioInputListener] (the chat window or the ticket form).
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the sheet shows: its id, title, whether recording is on, subtitle, an example and the send button. */
    data class AudioInputParams(
        val id: String?,
        val title: TextData?,
        val enabled: Boolean,
        val subtitle: TextData?,
        val example: TextData?,
        val buttonData: ButtonData?,
    ) : Serializable

    /** A finished recording: its file and length in milliseconds. */
    data class AudioInputData(
        val filePath: String,
        val durationMillis: Long,
        /** The bot message the recording answers, if any. */
        val linkedUrl: String? = null,
    ) : Serializable {
        /**
         * Only the last path segment, e.g. "a/b/note.m4a" gives "note.m4a".
         */
        val fileName: String
            get() = File(filePath).name

        /** The recording as a media file: an audio file on the device, of its length. */
        val mediaMetaData: MediaMetaData
            get() = MediaMetaData(
                mediaType = MediaType.AUDIO,
                fileName = fileName,
                duration = durationMillis,
                isLocal = true,
                localFilePath = filePath,
            )
    }

    /**
     * Receives the recording with the text the sheet opened with, a message meta and an index;
     * every argument is nullable.
     */
    interface AudioInputListener {
        fun onAudioInputSubmitted(audioData: AudioInputData?, initialInputText: String?, m: ChatMessageMeta?, indexToUpdate: Int?)
    }

    /** Records into one file of the app's cache. */
    class AudioRecorder(private val file: File) {
        /**
         * Non-null only while a recording runs.
         */
        private var recorder: MediaRecorder? = null
        /**
         * Wall-clock start time, used to work out the length when the recording stops.
         */
        private var startedAt = 0L

        /** The last finished recording, or null when the last one failed. */
        var lastRecording: AudioInputData? = null
            private set

        fun startRecording() {
            // Ends and keeps any running recording first, since the new recorder writes to the
            // same file.
            stopRecording()
            val created = MediaRecorder()
            try {
                created.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.absolutePath)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // A recorder that fails to set up or start is released and the error rethrown, so
                // recorder stays null and no start time is set.
                created.release()
                throw e
            }
            recorder = created
            startedAt = System.currentTimeMillis()
        }

        /** Stops a running recording and keeps it as [lastRecording]. */
        fun stopRecording() {
            val running = recorder ?: return
            // Cleared before stopping, so a second call, or the one from startRecording, finds
            // nothing to stop.
            recorder = null
            // MediaRecorder.stop throws when no valid audio was captured, such as a press released
            // too soon; that recording is dropped and lastRecording becomes null.
            val stopped = runCatching { running.stop() }.isSuccess
            running.release()
            // Length is wall-clock time since start, e.g. started at 10000 ms and stopped at 13500
            // ms gives 3500.
            lastRecording = if (stopped) AudioInputData(file.absolutePath, System.currentTimeMillis() - startedAt) else null
        }
    }

    /** Plays the recording back. */
    class AudioPlayer {
        private var player: MediaPlayer? = null
        var filePath: String? = null

        /**
         * A call while playing stops and releases the player; otherwise it plays filePath from the
         * start, or does nothing when there is no path.
         */
        fun togglePlayback() {
            val playing = player
            if (playing != null) {
                playing.release()
                player = null
                return
            }
            val path = filePath ?: return
            player = MediaPlayer().apply {
                setDataSource(path)
                // Finished playback frees the player, so the next toggle starts playing again
                // instead of stopping.
                setOnCompletionListener { it.release(); player = null }
                prepare()
                start()
            }
        }
    }

    /** The sheet's recording and its state (99 recording, 0 idle). */
    class AudioInputViewModel : ViewModel() {
        lateinit var audioRecorder: AudioRecorder
        /**
         * Lets onCreate build the recorder only once: the view model outlives re-creation of the
         * sheet, so the recorder and its last recording are kept.
         */
        val hasRecorder: Boolean get() = ::audioRecorder.isInitialized
        val recordingState = MutableLiveData<Int?>(0)

        fun startRecording() {
            // If the recorder throws, the state is left unchanged.
            audioRecorder.startRecording()
            recordingState.value = RECORDING
        }
    }

    var listener: AudioInputListener? = null
    var params: AudioInputParams? = null

    /** The text the input held when the sheet opened, handed back with the recording. */
    var inputData: String? = null
    var viewModel: AudioInputViewModel? = null
        private set
    private val audioPlayer = AudioPlayer()

    var actionIcon: ZIconFontTextView? = null
    var actionButton: View? = null
    var recordingTimer: ZTextView? = null
    var recordingIndicator: View? = null
    var speechText: ZTextView? = null
    val speechLiveData = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from what newInstance stored; a missing or other-typed value gives null.
        params = arguments?.getSerializable(ARG_PARAMS) as? AudioInputParams
        inputData = arguments?.getString(ARG_INPUT_TEXT)
        viewModel = ViewModelProvider(this)[AudioInputViewModel::class.java].apply {
            // Every recording reuses this one file in the app's cache directory.
            if (!hasRecorder) audioRecorder = AudioRecorder(File(requireContext().cacheDir, "chat_audio_input.m4a"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Title, subtitle and example are added in that order, each with its own text type number.
        listOf(params?.title to 23, params?.subtitle to 21, params?.example to 21).forEach { (text, type) ->
            root.addView(ZTextView(context).apply { setTextData(ZTextData.create(type, text)) })
        }
        speechText = ZTextView(context).also { root.addView(it) }
        // Sized 24 by 24 pixels.
        recordingIndicator = View(context).also { root.addView(it, LinearLayout.LayoutParams(24, 24)) }
        recordingTimer = ZTextView(context).also { root.addView(it) }
        actionIcon = ZIconFontTextView(context).also { root.addView(it) }
        // The button and the icon are the same view under two names.
        actionButton = actionIcon
        val send = ZButton(context).apply { setButtonData(params?.buttonData) }
        root.addView(send)
        actionIcon?.setOnTouchListener(OnTouchDispatcher(this, 9))
        send.setOnClickListener(ClickActionListener(this, 9))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.recordingState?.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        speechLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 10))
        // The icon now has both the touch listener set in onCreateView and this click listener.
        actionIcon?.setOnClickListener(ViewClickDispatcher(this, 2))
    }

    /** Shows the recording state while [recording]; on release the recording is kept and can be played. */
    fun updateRecordingUi(recording: Boolean) {
        val vm = viewModel ?: return
        if (recording) {
            vm.recordingState.value = RECORDING
        } else {
            vm.recordingState.value = IDLE
            // The recorder is not stopped here; only lastRecording is read, so a failed recording
            // leaves the player's earlier path unchanged.
            vm.audioRecorder.lastRecording?.let { audioPlayer.filePath = it.filePath }
        }
    }

    override fun onDestroy() {
        // Clearing the path first means the toggle only stops a running playback and never starts
        // a new one.
        audioPlayer.filePath = null
        audioPlayer.togglePlayback()
        super.onDestroy()
    }

    fun requestAudioPermission() {
        // The answer comes back to this fragment's permission result under request code 301.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    fun getAudioPlayer(): AudioPlayer = audioPlayer

    companion object {
        private const val ARG_PARAMS = "audio_input_params"
        private const val ARG_INPUT_TEXT = "audio_input_text"
        private const val REQUEST_RECORD_AUDIO = 301
        const val RECORDING = 99
        const val IDLE = 0

        fun newInstance(params: AudioInputParams?, inputText: String?): AudioInputBottomSheetChatSDKFragment =
            AudioInputBottomSheetChatSDKFragment().apply {
                // The fragment manager keeps the arguments bundle, so the params and text are
                // there again when the sheet is re-created.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, params)
                    putString(ARG_INPUT_TEXT, inputText)
                }
            }
    }
}
