/*
 * Runs a bottom sheet where the user records a short audio clip by holding a button, plays it
 * back, deletes it or uploads it. The fragment builds AudioPlayerBinding by hand from views found
 * by ID, binds a second BottomSheetBinding over the same root, and takes its recording settings
 * from the arguments or, failing that, loads them through RecordAudioViewModel. Two
 * fragment-scoped view models publish LiveData that the small observer classes turn into view
 * changes, while the listener classes forward taps back to those view models. The sheet moves
 * between a record state (updateVisibility) and a playback state (DurationObserver), and the save
 * button is enabled only in the latter.
 */
package com.application.services.partner.screens.locationaudio

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import android.widget.TextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.AudioPlayerBinding
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class LocationAudioBottomSheet : BaseBottomSheetFragment() {
    /**
     * Built in onCreateView and null before then, which is why every use goes through a safe call.
     */
    var sheetBinding: AudioPlayerBinding? = null
    /**
     * Bound in onViewCreated over the same root as sheetBinding; it supplies the close text and
     * the instruction title.
     */
    var recordBinding: BottomSheetBinding? = null
    /**
     * Recording settings, null until onViewCreated reads the argument. Every read is null-safe, so
     * a missing field leaves that part of the UI at its default.
     */
    var instruction: RecordAudioInstruction? = null

    /**
     * Resolved on first access through ResourceUtils2.mContext rather than the fragment's context;
     * bindListeners hands it to the player as its action icon.
     */
    val deleteIcon: String by lazy {
        ResourceUtils2.mContext.getString(R.string.iconfont_delete)
    }

    /**
     * Fallback glyph for the record label when the instruction gives no usable one.
     */
    val micIcon: String by lazy {
        ResourceUtils2.mContext.getString(R.string.iconfont_mic)
    }

    /**
     * Scoped to this fragment through its own ViewModelProvider. The first access calls
     * requireContext, so it must not happen before the fragment is attached.
     */
    val recordViewModel: RecordAudioViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext)
        )[RecordAudioViewModel::class.java]
    }

    /**
     * Same scope and factory as recordViewModel. It also serves as the seek bar's change listener,
     * so dragging the bar reports straight to it.
     */
    val playerViewModel: AudioPlayerViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext)
        )[AudioPlayerViewModel::class.java]
    }

    /**
     * Built once for RECORD_AUDIO with request code 99. onRequestPermissionsResult passes results
     * back to it, and PermissionDialogListener uses it to ask again.
     */
    val permissionChecker by lazy {
        PermissionManager.PermissionRequestBuilder(Manifest.permission.RECORD_AUDIO).apply {
            requestCode = 99
            showSettings = true
            showRationale = true
        }.build()
    }

    /**
     * Reports the height the view has already measured, with no extra measurement pass.
     */
    override fun measureContentHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Puts the sheet into its record state: the controls group shows, the player hides, the
     * elapsed-time text hides and the save button is disabled. DurationObserver does the reverse.
     */
    fun updateVisibility() {
        sheetBinding?.run {
            controlsGroup.isVisible = true
            audioPlayer.isVisible = false
            updateRecordLabel()
            subtitleText.isVisible = false
            ViewUtils2.setEnabled(secondaryButton, false)
        }
    }

    fun updateRecordLabel() {
        val bindings = sheetBinding ?: return
        val primaryButton = bindings.primaryButton ?: return
        val pressString = ResourceUtils2.mContext.getString(R.string.tap_and_hold_to_record)
        // A blank glyph falls back to micIcon below, so the button always carries an icon.
        val readableLabel = IconConfig.glyph(instruction?.recordButton?.text).takeIf { it.isNotBlank() }
        val micText = recordViewModel.buildLabel(primaryButton.context, readableLabel ?: micIcon)
        // The label reads as the icon, one space, then the tap-and-hold string.
        primaryButton.text = TextUtils.concat(micText, " ", pressString)
    }

    /**
     * Inflates without attaching to the container and looks up every required view. A missing one
     * throws NullPointerException naming its resource ID, so a layout mismatch fails here at once
     * rather than later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_location_audio, container, false)
        var index = R.id.audio_len_text
        val micText = root.findViewById<SushiTextView>(index) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(index))
        )
        var recordButton = R.id.audio_location_record_button
        val micButton = root.findViewById<SushiButton>(recordButton) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(recordButton))
        )
        var micDurationText = R.id.audio_location_record_duration_text
        val micDurationText2 = root.findViewById<SushiTextView>(micDurationText) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(micDurationText))
        )
        var saveButton = R.id.audio_location_save_button
        val saveButton2 = root.findViewById<SushiButton>(saveButton) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(saveButton))
        )
        var locationAudioPlayer = R.id.audio_player
        val locationAudioPlayer2 = root.findViewById<AudioPlayerView>(locationAudioPlayer) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(locationAudioPlayer))
        )
        var bannerImage = R.id.banner_image
        val bannerImage2 = root.findViewById<ImageView>(bannerImage) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(bannerImage))
        )
        var recordButtonGroup = R.id.grpRecordButton
        val recordButtonGroup2 = root.findViewById<Group>(recordButtonGroup) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(recordButtonGroup))
        )
        var progressBarContainer = R.id.pbLoader
        val progressBarContainer2 = root.findViewById<FrameLayout>(progressBarContainer) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(progressBarContainer))
        )
        var progressBar = R.id.progress_bar
        // The progress bar is required to exist but is not passed into the binding.
        root.findViewById<ProgressBar>(progressBar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(progressBar))
        )
        var titleText = R.id.title
        val titleText2 = root.findViewById<SushiTextView>(titleText) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(titleText))
        )
        // The arguments follow AudioPlayerBinding's constructor order, and the root must be a
        // ConstraintLayout, otherwise the cast throws.
        sheetBinding = AudioPlayerBinding(root as ConstraintLayout, micText, micButton, micDurationText2, saveButton2, locationAudioPlayer2, bannerImage2, recordButtonGroup2, progressBarContainer2, titleText2)
        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission handler reads the grant results. Only status 1 and status 2 get a
        // response here; any other status is ignored.
        val result = permissionChecker.handleResult(this, requestCode, grantResults)
        if (result.status == 1) {
            // getContext is null once the fragment has detached, and in that case the toast is
            // skipped.
            val context = getContext()
            if (context != null) {
                val resId = ResourceUtils2.mContext.resources.getString(R.string.permission_mic_title)
                ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, resId)
            }
        }
        if (result.status == 2) {
            val context = requireContext()
            val title = ResourceUtils2.getString2(R.string.permission_mic_title)
            val message = ResourceUtils2.getString2(R.string.permission_mic_rationale)
            // Offers to open the app settings or to cancel. Only cancel dismisses the dialog.
            val boxDialog = BoxDialog(context, title, message)
            val positiveButton = ResourceUtils2.getString2(R.string.open_settings)
            boxDialog.setPositiveButtonListener(positiveButton, null) { _ ->
                StringUtils.openAppSettings(boxDialog.context)
            }
            val negativeButton = ResourceUtils2.getString2(R.string.cancel)
            boxDialog.setNegativeButtonListener(negativeButton, null) { _ ->
                boxDialog.dismiss()
            }
            boxDialog.show()
        }
    }

    /**
     * Wires every control and applies the instruction, so it must run after instruction is set. It
     * ends in the record state through updateVisibility and then peeks the sheet at the current
     * view, if there is one.
     */
    fun bindListeners() {
        updateRecordLabel()
        // A touch listener rather than a click drives the record button, in line with the
        // tap-and-hold label.
        sheetBinding?.primaryButton?.setOnTouchListener(OnTouchDispatcher(this, 0))
        sheetBinding?.audioPlayer?.playPauseButton?.let {
            ViewUtils2.setOnClick(it, PlayPauseClickListener(this))
        }
        sheetBinding?.audioPlayer?.seekBar?.setOnSeekBarChangeListener(playerViewModel)
        sheetBinding?.audioPlayer?.setActionIcon(
            deleteIcon
        )
        sheetBinding?.audioPlayer?.actionButton?.let {
            ViewUtils2.setOnClick(it, ActionClickListener(this))
        }
        recordBinding?.subtitleText?.let {
            ViewUtils2.setOnClick(it, TextClickListener(this))
        }
        (recordBinding?.titleText as? TextView)?.text =
            ResourceUtils2.mContext.resources.getString(R.string.record_audio_instruction)
        sheetBinding?.artworkImage?.let {
            ViewUtils2.loadImage(it, StringUtils.toUrl(instruction?.imageUrl))
        }
        sheetBinding?.durationText?.let {
            ViewUtils2.setTextOrHide(it, instruction?.titleText)
        }
        // Replaces the default title set just above, but only when the instruction's text is not
        // blank.
        instruction?.instructionText?.takeIf { it.isNotBlank() }?.let {
            (recordBinding?.titleText as? TextView)?.text = it
        }
        sheetBinding?.titleText?.let {
            ViewUtils2.setTextOrHide(it, instruction?.subtitle)
        }
        sheetBinding?.secondaryButton?.let {
            ViewUtils2.setOnClick(it, SaveClickListener(this))
        }
        // Limits replace the view model's values only when present; null fields keep whatever
        // values it already holds.
        instruction?.maxDuration?.let {
            recordViewModel.maxDurationSeconds = it
        }
        instruction?.minDuration?.let {
            recordViewModel.minDurationSeconds = it
        }
        updateVisibility()
        // With no view yet, the peek is skipped.
        view?.let { peekAt(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so both bindings wrap the same inflated root.
        recordBinding = BottomSheetBinding.bind(view)
        // Reads the same key that newInstance writes.
        instruction = arguments?.getParcelable<RecordAudioInstruction>("instruction")

        // Observing with viewLifecycleOwner ties each observer to the view, so none outlives a
        // destroyed view while the fragment lives on.
        recordViewModel.audioInputLiveData.observe(viewLifecycleOwner, Observer(AudioInputObserver(this)))
        recordViewModel.playbackStateLiveData.observe(viewLifecycleOwner, Observer(PlaybackStateObserver(this)))
        recordViewModel.errorLiveData.observe(viewLifecycleOwner, Observer(ErrorObserver(this)))

        playerViewModel.actionLiveData.observe(viewLifecycleOwner, Observer(ActionObserver(this)))
        playerViewModel.dispatchLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 4))
        playerViewModel.durationLiveData.observe(viewLifecycleOwner, Observer(DurationObserver(this)))
        playerViewModel.progressLiveData.observe(viewLifecycleOwner, Observer(ProgressObserver(this)))
        playerViewModel.positionLiveData.observe(viewLifecycleOwner, Observer(PositionObserver(this)))

        // newInstance stores null under this key, so a sheet made through it takes the loading
        // branch.
        if (instruction != null) {
            bindListeners()
        } else {
            // Instruction was not passed in arguments, so load it
            val viewModel = recordViewModel
            // The load runs in the view model's coroutine scope, and its emissions go to
            // AudioStateObserver for as long as the view lives.
            liveData(
                viewModel.viewModelScope.coroutineContext,
                block = LoadInstructionCoroutine(viewModel)
            ).observe(
                viewLifecycleOwner,
                Observer(AudioStateObserver(this))
            )
        }

        // An impression is sent each time the view is created, tagged with the screen name and
        // AppPreferences.resId.
        val analyticsEvent = AnalyticsEvent2(
            "screen_impression",
            arrayOf("location_audio_bottomsheet", AppPreferences.resId)
        )
        analyticsEvent.send()
    }

    companion object {
        /**
         * The bundle always carries the key, with a null instruction.
         */
        fun newInstance(): LocationAudioBottomSheet {
            return LocationAudioBottomSheet().apply {
                val bundle = Bundle()
                val instruction: RecordAudioInstruction? = null
                bundle.putParcelable("instruction", instruction)
                arguments = bundle
            }
        }
    }
}

/** Plays or pauses the recording. */
class PlayPauseClickListener(private val sheet: LocationAudioBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) = sheet.playerViewModel.togglePlayback()
}

/** The player's action (delete): the player lets the recording go, and [ActionObserver] drops it. */
class ActionClickListener(private val sheet: LocationAudioBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) = sheet.playerViewModel.onAction()
}

/** The header's close. */
class TextClickListener(private val sheet: LocationAudioBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) = sheet.dismissAllowingStateLoss()
}

/** Uploads the recording as the outlet's voice note; [AudioResultObserver] follows the answer. */
class SaveClickListener(private val sheet: LocationAudioBottomSheet) : (View) -> Unit {
    /**
     * Each tap builds a new LiveData with its own observer, so repeated taps each start their own
     * upload.
     */
    override fun invoke(it: View) {
        val viewModel = sheet.recordViewModel
        liveData(viewModel.viewModelScope.coroutineContext) {
            // A loading value goes out first, so the observer sees it before the repository
            // answers.
            emit(Resource.loading())
            emit(viewModel.repo.saveVoiceInstruction(AppPreferences.getResId(), viewModel.outputFile))
        }.observe(sheet.viewLifecycleOwner, Observer(AudioResultObserver(sheet)))
    }
}

/** The elapsed time of a running recording, shown over the record button. */
class PlaybackStateObserver(private val sheet: LocationAudioBottomSheet) : (String?) -> Unit {
    override fun invoke(it: String?) {
        sheet.sheetBinding?.subtitleText?.let { text ->
            text.text = it
            // A null or empty value hides the text, as happens when no recording is running.
            text.isVisible = !it.isNullOrEmpty()
        }
    }
}

/**
 * Shows each error message from recordViewModel as a toast, skipped once the fragment has no
 * context.
 */
class ErrorObserver(private val sheet: LocationAudioBottomSheet) : (String?) -> Unit {
    override fun invoke(it: String?) {
        sheet.context?.let { context -> ViewUtils2.showToast(context, it) }
    }
}

/** A deleted recording: its file goes and the sheet is back to recording. */
class ActionObserver(private val sheet: LocationAudioBottomSheet) : (Unit?) -> Unit {
    /**
     * The recording is removed before the views go back to the record state.
     */
    override fun invoke(it: Unit?) {
        sheet.recordViewModel.deleteRecording()
        sheet.updateVisibility()
    }
}

/** A prepared recording (its length in ms): the sheet shows its player and lets it be saved. */
class DurationObserver(private val sheet: LocationAudioBottomSheet) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        sheet.sheetBinding?.run {
            // A null length sets the seek bar's maximum to 0.
            audioPlayer.seekBar.max = it ?: 0
            controlsGroup.isVisible = false
            subtitleText.isVisible = false
            audioPlayer.isVisible = true
            ViewUtils2.setEnabled(secondaryButton, true)
        }
    }
}

/** Whether the recording plays: the play/pause button's label. */
class ProgressObserver(private val sheet: LocationAudioBottomSheet) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Null counts as not playing.
        sheet.sheetBinding?.audioPlayer?.setPlaying(it == true)
    }
}

/** The elapsed playing time. */
class PositionObserver(private val sheet: LocationAudioBottomSheet) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Shown as given; any formatting comes from the view model.
        sheet.sheetBinding?.audioPlayer?.timeText?.text = it
    }
}

/** The microphone rationale's allow: the permission is asked again. */
class PermissionDialogListener(private val sheet: LocationAudioBottomSheet) : ViewUtils2.PermissionListener {
    /**
     * Asks again through the same permission request that onRequestPermissionsResult handles.
     */
    override fun onAllow() = sheet.permissionChecker.request(sheet)
}
