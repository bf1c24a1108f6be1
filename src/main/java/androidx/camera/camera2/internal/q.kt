@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.Display
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.text.CueEncoder
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.utils.VideoFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.customviews.betterotp.OtpChangeListener
import com.application.services.uikit.customviews.betterotp.OtpEditText
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.Tracks
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

// Shared callback: [a] selects which behaviour runs against the object held in [b].
// Four shrunk supertypes the class defines no method of (androidx.camera.view.r.b_2,
// androidx.media3.exoplayer.k0.e_2, com.clevertap.android.sdk.task.d_2, com.google.common.util.concurrent.d_2:
// interfaces whose one method the shrinker removed as never called here) are left out; no served class matches them.
// Nor is datatransport's SQLiteEventStore.Function: package-private in the served library, so a class outside its
// package that implements it fails to load (IllegalAccessError); apply stays, as androidx.arch's Function.
class q(@JvmField val b: Any, @JvmField val a: Int) :
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    androidx.arch.core.util.Function<Any?, Any?>, androidx.media3.common.util.ListenerSet.Event<Any?>,
    androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, BinarySearchSeeker.SeekTimestampConverter,
    androidx.media3.common.util.Consumer<Any?>, androidx.fragment.app.FragmentResultListener,
    OtpChangeListener,
    androidx.activity.result.ActivityResultCallback<android.net.Uri?>,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.firebase.components.ComponentFactory<Any?> {

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Each branch stores or hands on the completer. It then returns a label naming the future
        // it belongs to.
        return when (a) {
            0 -> {
                val camera = b as Camera2CameraImpl
                // The notifier must still be null here, because the release completer is assigned only once.
                androidx.core.util.Preconditions.checkState(
                    camera.mUserReleaseNotifier == null,
                    "Camera can only be released once, so release completer should be null on creation."
                )
                camera.mUserReleaseNotifier = completer as CallbackToFutureAdapter.Completer<Void>
                "Release[camera=$camera]"
            }
            1 -> {
                // The old session's start-streaming future (gone from the served 1.5.3, whose sessions don't wait for
                // streaming to start): its completer is held as the session's open completer.
                val session = b as SynchronizedCaptureSessionImpl
                session.mOpenCaptureSessionCompleter = completer as CallbackToFutureAdapter.Completer<Void>
                "StartStreamingFuture[session=$session]"
            }
            2 -> {
                val control = b as androidx.camera.camera2.interop.Camera2CameraControl
                // The completer goes into the task, which runs on the control's executor instead of
                // the calling thread.
                val task = e_2(4, control, completer)
                control.mExecutor.execute(task)
                "addCaptureRequestOptions"
            }
            3 -> {
                a(completer)
                "CameraRepository-deinit"
            }
            4 -> {
                val surface = b as DeferrableSurface
                // Written under the surface's lock so code locking the same object sees the completer.
                synchronized(surface.mLock) { surface.mTerminationCompleter = completer as CallbackToFutureAdapter.Completer<Void> }
                "DeferrableSurface-termination($surface)"
            }
            else -> {
                val view = b as androidx.camera.view.TextureViewImplementation
                view.mNextFrameCompleter.set(completer as CallbackToFutureAdapter.Completer<Void>)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun create(dependencyList: com.google.firebase.components.ComponentContainer): Any? {
        // a picks the registrar's component lambda, b holding its executor qualifier. Any value other
        // than 0 or 1 goes to the in-app messaging display registrar.
        return when (a) {
            0 -> {
                com.google.firebase.perf.FirebasePerfEarly(
                    dependencyList.get(com.google.firebase.FirebaseApp::class.java),
                    dependencyList.getProvider(com.google.firebase.StartupTime::class.java).get(),
                    dependencyList.get(b as com.google.firebase.components.Qualified<java.util.concurrent.Executor>)
                )
            }
            1 -> {
                com.google.firebase.remoteconfig.RemoteConfigComponent(
                    dependencyList.get(android.content.Context::class.java),
                    dependencyList.get(b as com.google.firebase.components.Qualified<java.util.concurrent.ScheduledExecutorService>),
                    dependencyList.get(com.google.firebase.FirebaseApp::class.java),
                    dependencyList.get(com.google.firebase.installations.FirebaseInstallationsApi::class.java),
                    dependencyList.get(com.google.firebase.abt.component.AbtComponent::class.java).get("frc"),
                    dependencyList.getProvider(com.google.firebase.analytics.connector.AnalyticsConnector::class.java)
                )
            }
            else -> {
                (b as FirebaseInAppMessagingDisplayRegistrar).buildFirebaseInAppMessagingUI(dependencyList)
            }
        }
    }

    override fun accept(value: Any) {
        val output = b as androidx.media3.extractor.text.SubtitleExtractor
        val cues = value as androidx.media3.extractor.text.CuesWithTiming
        val timeUs = cues.startTimeUs
        val encoded = output.cueEncoder.encode(cues.cues, cues.durationUs)
        val sample = androidx.media3.extractor.text.SubtitleExtractor.Sample(timeUs, encoded)
        output.samples.add(sample)
        val k = output.seekTimeUs
        // When the seek time holds the sentinel, every sample is written out. Otherwise only samples
        // at or after it are. The sample is already in the list either way.
        if (k == -9_223_372_036_854_775_807L || cues.startTimeUs >= k) {
            output.writeToOutput(sample)
        }
    }

    override fun apply(v: Any?): Any? {
        // Only 6 updates the preview state. Every other value treats v as a Cursor.
        return when (a) {
            6 -> {
                val view = b as androidx.camera.view.PreviewStreamStateObserver
                view.updatePreviewStreamState(PreviewView.StreamState.STREAMING)
                null
            }
            else -> {
                val store = b as com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
                val c = v as Cursor
                // Column 0 is read as the context id and column 1 as the transport name. Each row
                // is reported as MESSAGE_TOO_OLD. An empty cursor reports nothing.
                while (c.moveToNext()) {
                    val contextId = c.getInt(0)
                    val transportName = c.getString(1)
                    store.recordLogEventDropped(
                        contextId.toLong(),
                        com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD,
                        transportName
                    )
                }
                null
            }
        }
    }

    private fun a(e1: CallbackToFutureAdapter.Completer<Any?>) {
        val repository = b as CameraRepository
        // Assigned under the repository's cameras lock, the same rule as for surface termination.
        synchronized(repository.mCamerasLock) { repository.mDeinitCompleter = e1 as CallbackToFutureAdapter.Completer<Void> }
    }

    override fun createProgressiveMediaExtractor(id: PlayerId): androidx.media3.exoplayer.source.ProgressiveMediaExtractor {
        val extractorsFactory = b as androidx.media3.extractor.ExtractorsFactory
        return androidx.media3.exoplayer.source.BundledExtractorsAdapter(extractorsFactory)
    }

    // VideoFrameReleaseHelper.DisplayHelper's listener call (onDefaultDisplayChanged, the helper's
    // updateDefaultDisplayRefreshRateParams). The served media3 1.8.0 has no such listener interface (its DisplayHelper
    // calls the helper itself), so this is a plain method.
    fun onDefaultDisplayChanged(display: Display?) {
        val helper = b as androidx.media3.exoplayer.video.VideoFrameReleaseHelper
        if (display != null) {
            // Period in nanoseconds, e.g. 60 Hz gives 1e9 / 60 = 16_666_666 ns. The offset is 80% of it:
            // 16_666_666 * 80 / 100 = 13_333_332. Multiplying before dividing avoids losing the
            // fraction.
            helper.vsyncDurationNs = (1.0E9 / display.getRefreshRate()).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, the duration and offset both get the same sentinel instead of keeping values from
            // an earlier display.
            helper.vsyncDurationNs = -9_223_372_036_854_775_807L
            helper.vsyncOffsetNs = -9_223_372_036_854_775_807L
        }
    }

    override fun execute(): Any? {
        val store = b as com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
        return store.loadClientMetrics()
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (a) {
            15 -> {
                val fragment = b as ContactDetailsFragment
                val dialogData = bundle.getParcelable<DialogData>("result_arg_dialog_data")
                if (dialogData != null) {
                    val context = fragment.requireContext()
                    dialogData.showDialog(context)
                }
                // Runs even when no dialog data came back, so the view model always hears that the
                // result arrived.
                fragment.viewModel.onDialogResult()
            }
            16 -> {
                val fragment = b as ManageContactDetailsFragment
                val dialogData = bundle.getParcelable<DialogData>("result_arg_dialog_data")
                if (dialogData != null) {
                    val context = fragment.requireContext()
                    dialogData.showDialog(context)
                }
                val viewModel = fragment.viewModel
                // This fragment's view model can be null. Then the result is dropped after any
                // dialog is shown.
                if (viewModel != null) {
                    viewModel.onDialogResult()
                }
            }
            19 -> {
                val fragment = b as EditContactDetailsFragment
                // This branch reads a different key from the contact-detail branches. Without data
                // the view model is not called.
                val dialogData = bundle.getParcelable<DialogData>("result_arg_otp_dialog_data")
                if (dialogData != null) {
                    fragment.viewModel.onOtpDialogResult(dialogData)
                }
            }
            20 -> {
                val fragment = b as VideoFragment
                val videoConfig = bundle.getParcelable<ZVideoConfig>("video")
                if (videoConfig != null) {
                    fragment.playVideo(videoConfig.url)
                }
            }
            else -> {
                val fragment = b as PhotoPreviewFragment
                // Only a result of -1 counts as a successful edit. A missing key reads as 0, so
                // nothing is tracked or updated.
                if (bundle.getInt("Edit_photo_result") == -1) {
                    PhotoPreviewFragment.trackEvent("edit_photo_success")
                    var path = bundle.getString("arg_photo_path")
                    // A missing or blank path leaves the current photo in place. The success event
                    // is still tracked.
                    if (path != null) {
                        // Blank paths are ignored.
                        if (path.isBlank()) {
                            path = null
                        }
                        if (path != null) {
                            fragment.updatePhoto(path)
                        }
                    }
                }
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val r = b as androidx.media3.extractor.FlacStreamMetadata
        // Scales microseconds by the sample rate, e.g. timeUs 500_000 at 44_100 gives 22_050.
        // The result is clamped to 0..totalSamples - 1. Multiplying first keeps precision for small timeUs.
        return androidx.media3.common.util.Util.constrainValue(timeUs * r.sampleRate / 1_000_000L, 0L, r.totalSamples - 1L)
    }

    override fun onActivityResult(result: Uri?) {
        val fragment: Fragment = b as ZFBEditContactDetailsFragment
        val uri = result as Uri?
        if (uri != null) {
            val info = PhotoAdditionalInfo(null, null, false, false, 1, 1, 400, 400)
            val cropFragment = PhotoCropFragment.newInstance(
                uri.toString(),
                "ZFBEditContactDetailsFragment",
                info,
                false,
                "source_edit_contact_details"
            )
            val activity: FragmentActivity? = fragment.activity
            val baseActivity = activity as? BaseActivity
            // If the fragment is detached or its activity is not a BaseActivity, the crop fragment
            // is built but never shown.
            if (baseActivity != null) {
                baseActivity.openFragment(cropFragment)
            }
        }
    }

    override fun onChange() {
        val binding = b as MultiLayoutBinding
        with(binding) {
            val otpValue = (tertiaryView as OtpEditText).otpValue
            // The button is enabled only for exactly 6 characters. A null value or any other
            // length disables it.
            secondaryView.isEnabled = otpValue != null && otpValue.length == 6
        }
    }

    override fun invoke(p1: Any) {
        // a picks which event is sent to the listener passed in p1. b supplies the event's
        // payload.
        when (a) {
            9 -> {
                val metadata = b as Metadata
                (p1 as Player.Listener).onMetadata(metadata)
            }
            10 -> {
                // DefaultAnalyticsCollector.onDrmKeysRestored's event (one of its six lambdas that pass the event time alone).
                val eventTime = b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                (p1 as androidx.media3.exoplayer.analytics.AnalyticsListener).onDrmKeysRestored(eventTime)
            }
            25 -> {
                // ExoPlayerImpl.updateAvailableCommands's event (setPlaylistMetadata's has the same shape; only this one
                // is reached whatever the app calls, so only it outlives shrinking).
                val player = b as com.google.android.exoplayer2.ExoPlayerImpl
                (p1 as com.google.android.exoplayer2.Player.Listener).onAvailableCommandsChanged(player.availableCommands)
            }
            // ExoPlayerImpl.ComponentListener.onCues's two listener events: the cue list, then the cue group.
            26 -> {
                (p1 as com.google.android.exoplayer2.Player.Listener).onCues(b as List<com.google.android.exoplayer2.text.Cue>)
            }
            27 -> {
                (p1 as com.google.android.exoplayer2.Player.Listener).onCues(b as com.google.android.exoplayer2.text.CueGroup)
            }
            else -> {
                // SimpleBasePlayer.updateStateAndInformListeners's tracks event (its one lambda taking Tracks; j2 is Tracks
                // as in analytics.v 9).
                val tracks = b as Tracks
                (p1 as com.google.android.exoplayer2.Player.Listener).onTracksChanged(tracks)
            }
        }
    }
}
