package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioStateCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView

/**
 * The instructions v4 snippet: the view models, views and colour its state lambdas in this package
 * read and write.
 */
class InstructionsV4View(context: Context) : FrameLayout(context) {
    var locationAudioViewModel: LocationAudioViewModel? = null
    var audioViewModel: InstructionsAudioViewModel? = null
    var instructionsView: InstructionsView? = null
    /** The instructions view, under the name the click dispatcher reads it by. */
    val view: InstructionsView? get() = instructionsView
    var playIcon: ZIconFontTextView? = null
    var playIconColor: Int = 0
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var listener: InstructionsV4Listener? = null
    var data: InstructionsV4Data? = null

    /** The instructions view, under the name the audio pill's touch handling reads it by. */
    val audioPillListener: InstructionsView? get() = instructionsView
    /** The location audio shown in the pill; its click action goes with a cancelled pill. */
    var audioData: LocationAudioData? = null
    /** The player's state: whether it plays, and where a released record is reported. */
    var audioController: AudioStateCallback? = null

    /** Whether a long press on the record button may start recording. */
    var isRecordingEnabled = false
    var isRecordPressed = false
    /** Set while the pill is held down. */
    var isHolding = false
    /** A release still to be handled, whatever the pill's translation. */
    var pendingRelease = false
    /** When recording started (milliseconds). */
    var recordStartTime = 0L
    /** A hold shorter than this (milliseconds) cancels the audio pill. */
    var minHoldDuration = 500L
    var recordInteraction: RecordInteraction? = null
    var recordCallback: RecordCallback? = null
    var recordAnimationView: RecordAnimation? = null

    /** The recorded audio's play/pause row (a tap asks to delete it) and the location audio pill. */
    var playPauseContainer: View? = null
    var locationAudio: View? = null

    private val scheduler = Handler(Looper.getMainLooper())

    /** A new play state: once recorded (2) the pill shows the location audio. */
    fun applyPlayState(state: Int) {
        if (state == 2) audioData?.let { instructionsView?.showLocationAudio(it) }
    }

    /** The pill's progress shows only while recording (1). */
    fun applyProgress(state: Int?) {
        if (state != 1) instructionsView?.hideProgress()
    }

    /** The title, subtitle, pill text and play icon shown again for the new state, as their observers show them. */
    fun applyTitle(state: Int?) = TitleTextLambda(this).invoke(locationAudioViewModel?.audioTitle?.value)

    fun applySubtitle(state: Int?) = SubtitleTextLambda(this).invoke(locationAudioViewModel?.audioSubtitle?.value)

    fun applyPillText(state: Int?) = PillTextLambda(this).invoke(audioViewModel?.title?.value)

    fun applyPlayIcon(state: Int?) = PlayIconLambda(this).invoke(audioViewModel?.playState?.value)

    /** The bottom (continue) button tapped: the listener gets the snippet data. */
    fun onContinueClicked() {
        listener?.onInstructionsContinueClicked(data)
    }

    /** Drops whatever the snippet has posted to run later. */
    fun cancelScheduledTasks() {
        scheduler.removeCallbacksAndMessages(null)
    }

    /** A touch on the snippet stops what it has scheduled. */
    fun onUserTouch() {
        cancelScheduledTasks()
    }

    /** The user confirmed deleting the recorded audio: the location audio is dropped. */
    fun onDialogDismiss() {
        locationAudioViewModel?.onCancel()
    }

    /** Whether recording may start now, and the record button's events ("record_pressed", "permission"). */
    interface RecordInteraction {
        fun isRecordAllowed(): Boolean
        fun onRecordEvent(event: String)
    }

    /** Hears that recording started. */
    interface RecordCallback {
        fun onRecordStarted()
    }

    /** The animation shown while recording. */
    interface RecordAnimation {
        fun startAnimation()
    }
}
