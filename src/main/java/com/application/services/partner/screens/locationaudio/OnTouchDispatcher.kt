/*
 * Routes touch events from many unrelated views through one View.OnTouchListener. The integer
 * kind, fixed at construction, picks a branch, and that branch casts target to the type it needs,
 * so a kind and target that don't match fail at the cast. Branches cover push-to-talk recording
 * for the location audio sheet and a chat audio fragment, a draggable chat form that snaps open or
 * closed, press feedback, dropdown toggling, click tracking and handing events to other handlers.
 * Each branch's Boolean tells Android whether the event was consumed; false lets the view's own
 * handling continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.screens.locationaudio

import com.application.services.partner.utils.logException
import android.animation.ValueAnimator
import android.media.MediaRecorder
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.ui.viewrenderers.TouchViewRenderer
import com.application.services.uikit.snippet.TouchAwareSnippet
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.elsavo.app.v2.login.HpLoginActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57Holder
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TouchInterceptViewHolder
import kotlin.math.absoluteValue

/**
 * Touch listener shared by several views; [kind] selects the handling applied to [target].
 */
class OnTouchDispatcher(val target: Any?, val kind: Int) : View.OnTouchListener {
    /**
     * The result is the value of the selected branch. Kinds 0 to 15 each have their own branch,
     * and any other value falls through to the touch-intercept branch at the end.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = when (kind) {
        0 -> {
            // Push-to-talk for the location audio sheet: a press starts a new recording when mic
            // permission is granted, and a release stops it.
            val sheet = target as LocationAudioBottomSheet
            // Down and release (up/cancel) events are consumed; any other action is not.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val permissionManager = sheet.permissionChecker
                    if (permissionManager.isGranted(sheet)) {
                        val viewModel = sheet.recordViewModel
                        // Any exception from setup, prepare() or start() skips the remaining steps
                        // and is logged, so recordingState and the timer are left unchanged.
                        try {
                            // A fresh MediaRecorder is built on every press. Source, output
                            // format, encoder and output file are set in this order before
                            // prepare(), as MediaRecorder requires.
                            val recorder = MediaRecorder()
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                            recorder.setOutputFile(viewModel.outputFile.absolutePath)
                            // The recorder and a zero duration are placed on the view model before
                            // prepare(), so the duration from a previous take is not carried into
                            // this one.
                            viewModel.mediaRecorder = recorder
                            viewModel.recordedDuration = 0L
                            recorder.prepare()
                            viewModel.mediaRecorder?.start()
                            // State 1 is published only after start() has returned, and then
                            // timerRunnable is run once directly.
                            viewModel.recordingState.setValue(1)
                            viewModel.timerRunnable.run()
                        } catch (e: Exception) {
                            "MerchantLogger".logException(e, "Error occured")
                        }
                    } else {
                        // When permission is missing, checkAndRequest is called; only a status of
                        // 1 leads to the rationale dialog, whose listener is bound to the sheet.
                        val permission = permissionManager.checkAndRequest(sheet)
                        if (permission.status == 1) {
                            ViewUtils.showPermissionDialog(
                                sheet,
                                ResourceUtils.getString(R.string.permission_mic_title),
                                false,
                                Handler(),
                                ResourceUtils.getString(R.string.permission_mic_rationale),
                                iconResId = 0,
                                positiveButtonText = ResourceUtils.getString(R.string.allow),
                                permissionListener = PermissionDialogListener(sheet),
                                negativeButtonText = ResourceUtils.getString(R.string.cancel)
                            )
                        }
                    }
                    // The press is consumed whether or not recording began, so the later up or
                    // cancel of the same gesture still reaches this listener.
                    true
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Both up and cancel stop recording, so a gesture taken over by a parent view
                    // still ends the take.
                    sheet.recordViewModel.stopRecording()
                    true
                }
                else -> false
            }
        }
        1 -> {
            // Every action, not only down, notifies the renderer's listener, and returning false
            // leaves the event to the view.
            val renderer = target as TouchViewRenderer
            renderer.listener?.onTouched()
            false
        }
        2 -> {
            // target is a nullable callback that runs only on release; with a null target this
            // branch does nothing.
            val callback = target as (() -> Unit)?
            if (event!!.action == MotionEvent.ACTION_UP) {
                callback?.invoke()
            }
            false
        }
        3 -> {
            val snippet = target as TouchAwareSnippet
            val action = event!!.action
            // True on down and move; up, cancel and any other action set it false.
            snippet.isTouchActive = action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE
            // Returning false lets the view still process the touch after the flag is updated.
            false
        }
        4 -> {
            val delegate = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate
            if (event!!.action == MotionEvent.ACTION_UP) {
                // A release within 300 ms of the previous one leaves dropdownPopupDirty as it is
                // before showHideDropdown(); otherwise it is cleared first. A negative gap, from the
                // clock moving back, counts as outside the window. Example: previous 1000, now
                // 1250, gap 250, the flag kept.
                val diff = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt
                if (diff < 0 || diff > 300L) {
                    delegate.dropdownPopupDirty = false
                }
                delegate.showHideDropdown()
                // After the toggle, the flag is set and the time is recorded, which starts the 300
                // ms window for the next release.
                delegate.dropdownPopupDirty = true
                delegate.dropdownPopupActivatedAt = System.currentTimeMillis()
            }
            false
        }
        5 -> {
            // Every event is handed to the activity's touch handler and consumed; the branch
            // expects a non-null event.
            val activity = target as HpLoginActivity
            activity.touchHandler.handle(event!!)
            true
        }
        6 -> {
            // The scratch-card handler's own return value becomes the result.
            DetailedScratchCardActivity.onScratchAreaTouched(target as DetailedScratchCardActivity, event)
        }
        7 -> {
            // Works the same way as kind 6, for the V2 activity.
            DetailedScratchCardActivityV2.onScratchAreaTouched(target as DetailedScratchCardActivityV2, event)
        }
        8 -> {
            // target is the text to dim, while the listener sits on view. Down and move set alpha
            // to 0.65, up and cancel restore 1, and only up calls performClick() on view.
            val view1 = target as TextView
            view?.let {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> view1.alpha = 0.65f
                    MotionEvent.ACTION_UP -> {
                        view1.alpha = 1f
                        it.performClick()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        view1.alpha = 0.65f
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        view1.alpha = 1f
                    }
                }
            }
            // The event is always consumed, so the view's own touch-driven click does not fire;
            // the performClick() on up takes its place. When view is null, nothing changes.
            true
        }
        9 -> {
            // Chat push-to-talk: mic permission is checked against the application context on each
            // press. If granted, recording starts and the UI switches; otherwise permission is
            // requested and nothing records.
            val fragment = target as AudioInputBottomSheetChatSDKFragment
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val bool = (ContextCompat.checkSelfPermission(
                    ChatSdkInitializer.requireApplication(), android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)

                    if (bool) {
                        fragment.viewModel?.startRecording()
                        fragment.updateRecordingUi(true)
                    }
                    else {
                        fragment.requestAudioPermission()
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // A release stops the recorder through the view model when one exists, and
                    // always resets the recording UI.
                    fragment.viewModel?.let { it.audioRecorder.stopRecording() }
                    fragment.updateRecordingUi(false)
                    true
                }
                else -> false
            }
        }
        10 -> {
            // Drag handle for an expandable chat form. collapsedHeight, expandedHeight and
            // snapThreshold are measured on the first press that finds them unset, and then kept.
            val formState = target as ChatFormState
            val y = event?.y ?: 0f
            val maxHeight = formState.maxHeight
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The measured heights are clamped: the collapsed height is never below 0, and
                    // the expanded height never exceeds maxHeight.
                    if (formState.collapsedHeight == null) formState.collapsedHeight =
                        Math.max(0, formState.collapsedView.measuredHeight)
                    if (formState.expandedHeight == null) formState.expandedHeight =
                        Math.min(formState.expandableView.measuredHeight, maxHeight)
                    // The threshold is half the distance between the expanded and collapsed
                    // heights; for example, expanded 600 and collapsed 200 give 200.
                    if (formState.snapThreshold == null) formState.snapThreshold =
                        (((formState.expandedHeight ?: formState.expandableView.measuredHeight) - (formState.collapsedHeight ?: Math.max(
                            0,
                            formState.collapsedView.measuredHeight
                        )))
                                * 0.5).toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // The touch position inside the handle is used as the drag offset.
                    val deltaY = y.toInt()
                    when {
                        // A positive y shrinks the view by that many pixels, stopping at the
                        // collapsed height. Example: measured 500, y 40, collapsed 200 gives 460.
                        deltaY > 0 -> {
                            formState.expandableView.layoutParams.apply {
                                height = formState.expandableView.measuredHeight - Math.abs(deltaY)
                                if (height <= (formState.collapsedHeight ?: 0)) height = formState.collapsedHeight ?: 0
                                formState.expandableView.layoutParams = this
                            }
                        }
                        // A negative y grows the view up to expandedHeight, or up to maxHeight
                        // when expandedHeight is unset. Example: measured 500, y -80, expanded 560
                        // gives 580, which is capped to 560.
                        deltaY < 0 -> {
                            formState.expandableView.layoutParams.apply {
                                height = formState.expandableView.measuredHeight + Math.abs(deltaY)
                                if (height >= (formState.expandedHeight ?: maxHeight)) height =
                                    formState.expandedHeight ?: maxHeight
                                formState.expandableView.layoutParams = this
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val finalLayoutParams = formState.expandableView.layoutParams
                    // defaultSnapThreshold is used when no press has set snapThreshold.
                    val candidateHeight = formState.snapThreshold ?: formState.defaultSnapThreshold
                    val listener = formState.heightAnimatorListener
                    // The height above the collapsed height at release is compared with the threshold.
                    // Both branches animate over 500 ms to the target, with the listener applying each value.
                    if (finalLayoutParams.height - (formState.collapsedHeight ?: 0) <= candidateHeight) {
                        // Example: with collapsed 200 and threshold 200, a release at 350 is 150
                        // above the collapsed height, which is within the threshold, so the form
                        // animates down to 200; a release at 450 is 250 above and expands instead.
                        val autoCollapseAnim = ValueAnimator.ofInt(
                            finalLayoutParams.height,
                            formState.collapsedHeight ?: 0
                        )
                        autoCollapseAnim.duration = 500
                        autoCollapseAnim.addUpdateListener(listener)
                        autoCollapseAnim.start()
                    } else {
                        val autoCollapseAnim2 = ValueAnimator.ofInt(
                            finalLayoutParams.height,
                            formState.expandedHeight ?: maxHeight
                        )
                        autoCollapseAnim2.duration = 500
                        autoCollapseAnim2.addUpdateListener(listener)
                        autoCollapseAnim2.start()
                    }
                }
            }
            // Every event is consumed, including actions that match no case, so the drag receives
            // the whole gesture.
            true
        }
        11 -> {
            val window = target as ChatWindow
            // Any touch clears lastInteraction and leaves the event unconsumed.
            window.lastInteraction = null
            false
        }
        12 -> {
            // On release, a view with click listeners has the click tracked, unless the holder
            // disables tracking, and then fired through callOnClick(). Releases are consumed even
            // when the view has no listeners; other actions are not.
            val trackingData = target as TrackingDataHolder
            if (event!!.action == MotionEvent.ACTION_UP) {
                if (view!!.hasOnClickListeners()) {
                    if (!trackingData.disableClickTracking()) {
                        // atomicTracker is AtomicTracker only when an analytics provider is set;
                        // otherwise it is null and no click is tracked.
                        val atomicTracker = AtomicInitHolder.analyticsProvider?.let {
                            it.getTracker()
                            AtomicTracker
                        }
                        atomicTracker?.trackClick(trackingData)
                    }
                    view.callOnClick()
                }
                true
            } else {
                false
            }
        }
        13 -> {
            // Any touch removes the holder's pending scheduled runnable from its handler, without
            // consuming the event.
            val snippet = target as V3ImageTextSnippetType57Holder
            snippet.handler.removeCallbacks(snippet.scheduledRunnable)
            false
        }
        14 -> {
        // Every event first cancels the pill's scheduled tasks. A press marks the pill as held and
        // is not consumed.
        val audioPillView = target as InstructionsV4View
        audioPillView.cancelScheduledTasks()
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                audioPillView.isHolding = true
                false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                audioPillView.isHolding = false
                val x = event!!.x
                val y = event.y
                var translationX = audioPillView.translationX
                var translationY = audioPillView.translationY
                // When the event has batched history, the movement from the oldest batched point
                // to the release point is added to the pill's translation.
                if (event.historySize > 0) {
                    val prevX = event.getHistoricalX(0, 0)
                    val prevY = event.getHistoricalY(0, 0)
                    val dx = x - prevX
                    val dy = y - prevY
                    translationX += dx
                    translationY += dy
                }
                // The release is handled only when the translation is still 0 on both axes, or
                // when a release is pending. Otherwise the branch returns false and nothing else
                // runs.
                if (!(translationX.absoluteValue > 0f) && !(translationY.absoluteValue > 0f) || audioPillView.pendingRelease) {
                    audioPillView.pendingRelease = false
                    val totalHoldTime = System.currentTimeMillis() - audioPillView.recordStartTime
                    val recordingLimitReachedThreshold = audioPillView.minHoldDuration
                    val callback = audioPillView.audioPillListener
                    // A hold no longer than minHoldDuration, measured from recordStartTime,
                    // reports a cancel along with the audio's click action. Example: started at
                    // 1000 and released at 1400 gives 400; with a minimum of 500, the cancel is
                    // reported.
                    if (totalHoldTime <= recordingLimitReachedThreshold) {
                        if (callback != null) {
                            callback.onAudioPillCancelled(audioPillView.audioData?.clickAction)
                        }
                    }
                    // Whatever the hold time, the location audio view model is then cancelled. If
                    // the controller is playing, haptic feedback runs and the controller is
                    // flagged with "record_released".
                    audioPillView.locationAudioViewModel?.onCancel()

                    val audioControllerView = audioPillView.audioController
                    if (audioControllerView != null) {
                        if (audioControllerView.isPlaying) {
                            audioPillView.performHapticFeedback(1)
                            audioControllerView.setAudioError("record_released")
                        }
                    }
                    // onCancelClick runs on every handled release, after any onAudioPillCancelled
                    // call.
                    callback?.onCancelClick()
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
        }
        15 -> {
            // With autoplay on, events are not consumed; otherwise they go to the gesture
            // detector, if there is one, and are consumed.
            val videoViewModel = target as VideoPlayerViewModel
            if (videoViewModel.getAutoPlay()) {
                false
            } else {
                videoViewModel.gestureDetector?.let { it.onTouchEvent(event!!) }
                true
            }
        }
        else -> {
        // Any kind outside 0 to 15 ends up here: the holder's callback is told about the touch,
        // and the event is left unconsumed.
        val viewHolder = target as TouchInterceptViewHolder
        viewHolder.touchCallback.notifyTouched()
        false
        }
    }
}
