/*
 * Runs one of 29 small numbered tasks, chosen by taskType, plus a final branch that catches every
 * other value. Each task casts receiver and argument to the types it expects and hands them to
 * camera, media playback, DRM, fragment, WorkManager, analytics or login code. The three fields
 * are set once in the constructor and never change, so one instance always repeats the same task.
 * The one long branch is the audio-encoding loop, which reaches a video capture object's private
 * fields and methods by reflection. The other branches forward a single call or adjust a little UI
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.internal

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.util.Log
import android.util.Pair
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.ui.fragments.NotificationsScrollJob
import com.application.services.partner.ui.viewrenderers.ActionItem2
import com.application.services.partner.ui.viewrenderers.CardOptionsListRVData
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import kotlinx.coroutines.launch

/**
 * Runnable that performs one of several small tasks, chosen by [taskType], on [receiver] with [argument].
 */
class l_2(
    @JvmField val taskType: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Each call runs exactly one branch and returns nothing. The casts are unchecked against each
     * other, so pairing a taskType with a receiver or argument of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun run() {
        // Values 0 through 28 have their own branches. Any other value, negative ones included,
        // falls to the else branch at the end.
        when (taskType) {
            0 -> {
                // Camera2CameraControlImpl.triggerAf's posted body (its completer labels "triggerAf"): the served
                // 1.5.3's FocusMeteringControl.triggerAf also takes overrideAeMode, false as the old call.
                val item = receiver as Camera2CameraControlImpl
                val type = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<androidx.camera.core.impl.CameraCaptureResult>
                // The completer passed in is the one that focus metering will complete once
                // autofocus is triggered.
                item.focusMeteringControl.triggerAf(type, false)
            }
            1 -> {
                // Hands one capture result to every registered result listener and unregisters
                // each listener that reports it is done with results.
                val callback = receiver as Camera2CameraControlImpl.CameraControlSessionCallback
                val result = argument as TotalCaptureResult


                // Finished listeners are collected here and removed only after the loop, so the
                // listener collection is not modified while it is being iterated.
                val matches = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
                val active = callback.mResultListeners
                for (event in active) {
                    if (event.onCaptureResult(result)) matches.add(event)
                }

                // Skipping removeAll when nothing matched avoids touching the shared collection on
                // the common path where every listener keeps waiting.
                if (!matches.isEmpty()) {
                    active.removeAll(matches)
                }
            }
            2 -> {
                // Camera2CameraImpl.postSurfaceClosedError's posted body: the session's first error
                // listener hears that its surface needs a reset.
                val errorListener = receiver as SessionConfig.ErrorListener
                // Sends the session config itself along with the reset reason, so the listener
                // knows which session's surface must be rebuilt.
                errorListener.onError(argument as SessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            3 -> {
                val surface = receiver as Surface
                val instance = argument as SurfaceTexture
                // The Surface wrapping the texture is released first and the SurfaceTexture
                // second.
                surface.release()
                instance.release()
            }
            4 -> {
                val provider = receiver as Preview.SurfaceProvider
                val fragment = argument as androidx.camera.core.SurfaceRequest
                val message = Preview.DEFAULT_CONFIG
                // Passes the surface request straight to the given provider, which decides whether
                // and how to supply a surface.
                provider.onSurfaceRequested(fragment)
            }
            5 -> {
                val consumer = receiver as androidx.core.util.Consumer<androidx.camera.core.SurfaceRequest.Result>
                val surface = argument as Surface
                // Tells the request's result consumer that no surface will be provided, and
                // attaches the surface the result refers to.
                val result = androidx.camera.core.SurfaceRequest.Result.of(
                    androidx.camera.core.SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, surface)
                consumer.accept(result)
            }
            6 -> {
                // CameraX 1.0's core VideoCapture.audioEncode (its audio thread's body). The served 1.5.3 has no core
                // VideoCapture (camera-video's holds no such loop), so the old class's fields and its
                // OnVideoSavedCallback are reached by their library names through reflection.
                val videoCapture = receiver!!
                // Both objects are reached only through reflection, so a null receiver or argument
                // fails at these non-null assertions before the loop starts.
                val errorCallback = argument!!
                // getDeclaredField sees only fields declared on the receiver's exact runtime
                // class, not inherited ones, and each call repeats the lookup.
                fun field(name: String) = videoCapture.javaClass.getDeclaredField(name).apply { isAccessible = true }
                // Reads the recording flag fresh on every call, so changes made by other threads
                // or by this loop are seen at each check.
                fun isRecording() = field("mIsRecording").getBoolean(videoCapture)
                // getMethod only finds a public onError(int, String, Throwable). The error code
                // passed is always 1.
                fun onError(message: String, e: Exception) = errorCallback.javaClass
                    .getMethod("onError", Int::class.java, String::class.java, Throwable::class.java)
                    .invoke(errorCallback, 1, message, e)
                // Encoder and recorder may be null. The muxer cast is non-null, so a missing muxer
                // throws here.
                val audioEncoder = field("mAudioEncoder").get(videoCapture) as MediaCodec?
                val audioRecorder = field("mAudioRecorder").get(videoCapture) as android.media.AudioRecord?
                val muxer = field("mMuxer").get(videoCapture) as android.media.MediaMuxer
                // The end-of-audio flag is shared with other threads through an AtomicBoolean, so
                // get and set are each atomic.
                val endOfAudioStream = field("mEndOfAudioStreamSignal").get(videoCapture) as java.util.concurrent.atomic.AtomicBoolean
                var audioEos = false
                // Loops until the encoder output reports end of stream or recording turns false.
                while (!(audioEos || !isRecording())) {
                    // Consuming the end-of-audio flag clears recording. This pass then queues its input with
                    // BUFFER_FLAG_END_OF_STREAM, and the outer loop ends at its next check.
                    if (endOfAudioStream.get()) {
                        endOfAudioStream.set(false)
                        field("mIsRecording").setBoolean(videoCapture, false)
                    }
                    val format = audioEncoder
                    if (format != null && audioRecorder != null) {
                        // A timeout of -1 blocks until the encoder frees an input buffer. A
                        // negative id means no buffer was given, and input is skipped for this
                        // pass.
                        val inputBufferId = format.dequeueInputBuffer(-1L)
                        if (inputBufferId >= 0) {
                            val inputBuffer = format.getInputBuffer(inputBufferId)
                            inputBuffer!!.clear()

                            // Reads at most mAudioBufferSize bytes into the cleared buffer. Only a
                            // positive length is queued, so a zero read or a negative AudioRecord
                            // error code queues nothing.
                            val length = audioRecorder.read(inputBuffer, field("mAudioBufferSize").getInt(videoCapture))
                            if (length > 0) {
                                // The presentation time is in microseconds, so nanoTime is divided
                                // by 1000. For example, 5,000,000,000 ns becomes 5,000,000 µs.
                                format.queueInputBuffer(
                                    inputBufferId,
                                    0,
                                    length,
                                    System.nanoTime() / 1000L,
                                    if (isRecording()) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM,
                                )
                            }
                        }

                        var outputBufferId: Int
                        do {
                            // A timeout of 0 polls without waiting. The codec fills the BufferInfo
                            // held in mAudioBufferInfo, which writeAudioEncodedBuffer then reads.
                            outputBufferId = format.dequeueOutputBuffer(
                                field("mAudioBufferInfo").get(videoCapture) as MediaCodec.BufferInfo, 0L)
                            // -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED. The new format is added
                            // as a track under the muxer lock, and the muxer starts only once both track
                            // indexes are non-negative, so it never starts with a single track. Because this
                            // id is negative, it also ends the drain loop.
                            if (outputBufferId == -2) {
                                // The lock object is read from the capture's mMuxerLock, so the
                                // video path can use the same monitor when it adds its track.
                                synchronized(field("mMuxerLock").get(videoCapture)!!) {
                                    field("mAudioTrackIndex").setInt(videoCapture, muxer.addTrack(format.outputFormat))
                                    if (field("mAudioTrackIndex").getInt(videoCapture) >= 0 &&
                                        field("mVideoTrackIndex").getInt(videoCapture) >= 0) {
                                        field("mMuxerStarted").setBoolean(videoCapture, true)
                                        muxer.start()
                                    }
                                }
                            } else if (outputBufferId != -1) {
                                // Ids other than -1 and -2 are given to writeAudioEncodedBuffer.
                                // Its Boolean result says whether end of stream was reached, and a
                                // true result ends both this drain loop and the outer loop. -1 is
                                // MediaCodec.INFO_TRY_AGAIN_LATER, meaning no output is ready yet.
                                audioEos = videoCapture.javaClass.getDeclaredMethod("writeAudioEncodedBuffer", Int::class.java)
                                    .apply { isAccessible = true }.invoke(videoCapture, outputBufferId) as Boolean
                            }
                        } while (outputBufferId >= 0 && !audioEos)
                    }
                }

                // Stop failures go to errorCallback with code 1 (ERROR_ENCODER) instead of propagating. The
                // encoder is still stopped and the end-of-video flag is still set.
                try {
                    androidx.camera.core.Logger.i("VideoCapture", "audioRecorder stop")
                    // Only IllegalStateException is caught here and in the next block, so the
                    // second stop still runs after the first one fails.
                    audioRecorder!!.stop()
                } catch (e: IllegalStateException) {
                    onError("Audio recorder stop failed!", e)
                }

                try {
                    audioEncoder!!.stop()
                } catch (e: IllegalStateException) {
                    onError("Audio encoder stop failed!", e)
                }

                androidx.camera.core.Logger.i("VideoCapture", "Audio encode thread end")
                (field("mEndOfVideoStreamSignal").get(videoCapture) as java.util.concurrent.atomic.AtomicBoolean).set(true)
            }
            7 -> {
                val provider = receiver as Preview.SurfaceProvider
                val instance = argument as androidx.camera.core.SurfaceRequest
                (provider.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(provider) as androidx.camera.view.PreviewView)
                    .mSurfaceProvider.onSurfaceRequested(instance)
            }
            8 -> {
                val fragmentName = receiver as String
                val violation = argument as Violation

                val message = FragmentStrictMode

                // The violation is logged with its stack trace, together with the fragment name
                // that reached the penalty.
                Log.e(
                        "FragmentStrictMode",
                        "Policy violation with PENALTY_DEATH in $fragmentName",
                        violation
                )

                // Rethrowing makes the violation crash whatever thread runs this task, which is
                // what the death penalty requires.
                throw violation
            }
            9 -> {
                // MediaSourceList.ForwardingEventListener.onDrmKeysLoaded's posted body: the list's (javac's
                // this$0, read by reflection) analytics collector hears it.
                val listener = receiver as androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener
                // The pair's first element must be an Int window index. A non-Int first element
                // throws ClassCastException. The second element is the optional media period id.
                val instance = argument as Pair<*, *>
                (listener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(listener)
                    as androidx.media3.exoplayer.MediaSourceList).eventListener.onDrmKeysLoaded(
                    instance.first as Int,
                    instance.second as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?
                )
            }
            10 -> {
                val dispatcher =
                    receiver as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val instance = argument as DecoderCounters
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
                // Each of these dispatcher branches forwards the argument to the dispatcher's
                // listener, and a null listener throws at the non-null assertion.
                dispatcher.listener!!.onAudioEnabled(instance)
            }
            11 -> {
                val dispatcher =
                    receiver as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val instance = argument as String
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
                dispatcher.listener!!.onAudioDecoderReleased(instance)
            }
            12 -> {
                val dispatcher =
                    receiver as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                // EventDispatcher.audioTrackInitialized's posted body.
                val m = argument as AudioSink.AudioTrackConfig
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
                dispatcher.listener!!.onAudioTrackInitialized(m)
            }
            13 -> {
                // Passes the dispatcher's window index and media period id to the one listener
                // given as the argument.
                val dispatcher = receiver as DrmSessionEventListener.EventDispatcher
                val instance = argument as DrmSessionEventListener
                // EventDispatcher.drmSessionReleased's body for one listener.
                instance.onDrmSessionReleased(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            14 -> {
                val source = receiver as AdsMediaSource

                val defaults = AdsMediaSource.CHILD_SOURCE_MEDIA_PERIOD_ID
                source.javaClass

                throw NullPointerException()
            }
            15 -> {
                val dispatcher = receiver as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val m = argument as DecoderCounters
                dispatcher.javaClass
                // Empty block only takes the counters' lock so their latest values are visible.
                synchronized(m) {}
                val listener = dispatcher.listener!!
                val str = androidx.media3.common.util.Util.SDK_INT
                // The counters object is the same one whose lock was just taken, so the listener
                // receives the values it now sees.
                listener.onVideoDisabled(m)
            }
            16 -> {
                val dispatcher = receiver as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val instance = argument as String
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
                dispatcher.listener!!.onVideoDecoderReleased(instance)
            }
            17 -> {
                // WorkerWrapper.runWorker's listener on its result future (WorkManager 2.9): a cancelled
                // worker cancels the running work. The served 2.10.0's wrapper holds that state as its workerJob.
                val instance = receiver as androidx.work.impl.WorkerWrapper
                val serviceService = argument as com.google.common.util.concurrent.ListenableFuture<*>
                // Cancels with interruption allowed, and only when the worker was cancelled.
                if (instance.workerJob.isCancelled) {
                    serviceService.cancel(true)
                }
            }
            18 -> {
                val resource = receiver as Resource<Any?>
                val manageContactDetailsFragment = argument as ManageContactDetailsFragment
                // The position comes from the pair's second and may be any Number. Null data or a null
                // adapter removes nothing.
                val data = resource.data as kotlin.Pair<*, *>?
                if (data != null) {
                    // toInt truncates toward zero. A second of 3.7 removes position 3. A second
                    // that is not a Number throws ClassCastException.
                    val position = (data.second as Number).toInt()
                    val adapter = manageContactDetailsFragment.adapter
                    adapter?.removeItem(position)
                }
            }
            19 -> {
                val moreFragment = receiver as MoreFragment
                val itemPosition = argument as Int?

                val companion = MoreFragment.Companion
                // Scans the adapter's current list for the orders card, then for its first option
                // that is an ActionItem2 with optionId 15.
                for ((index, item) in moreFragment.requireMoreItemsAdapter().currentList.withIndex()) {
                    if (item is CardOptionsListRVData && item.id == "Orders_SECTION") {
                        val actionItem2 = (item.options as Iterable<*>).firstOrNull { it is ActionItem2 && it.optionId == 15 }
                        if (actionItem2 != null) {
                            val typedSitem = actionItem2 as? ActionItem2
                            // A count of 0 hides the badge, and any other value shows it. For
                            // example, 4 gives showBadge true and text "4", while null gives true
                            // and text "null".
                            typedSitem?.showBadge = itemPosition != 0
                            typedSitem?.badgeText = itemPosition.toString()
                            // Only the matched row is redrawn, and the return stops the scan, so
                            // at most one badge is updated per run.
                            moreFragment.requireMoreItemsAdapter().notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
            20 -> {
                val notificationsFragment = receiver as NotificationsFragment
                val resource = argument as Resource<*>
                val scrollToPosition = notificationsFragment.scrollToViewType
                if (scrollToPosition != null) {
                    val viewModel = notificationsFragment.viewModel
                    // The scroll job starts only for a positive target view type, an existing view
                    // model and a view model that has not scrolled yet.
                    if (scrollToPosition > 0 && viewModel != null && !viewModel.hasScrolled) {
                        val viewLifecycleOwner = notificationsFragment.viewLifecycleOwner
                        // The job runs on Dispatchers.Default in the view lifecycle's scope, so it
                        // is cancelled when the fragment's view is destroyed. Reading
                        // viewLifecycleOwner without a view throws IllegalStateException.
                        viewLifecycleOwner.lifecycleScope.launch(
                            kotlinx.coroutines.Dispatchers.Default, block = NotificationsScrollJob(
                                resource, notificationsFragment, null
                            )
                        )
                    }
                }
            }
            21 -> {
                val lambda = receiver as (List<*>) -> Unit
                val instance = argument as List<*>
                // Calls the stored lambda once with the list. Element types are not checked.
                lambda.invoke(instance)
            }
            22 -> {
                // CleverTap's SuccessExecutable.execute posted body: its listener hears the result.
                val task = receiver as com.clevertap.android.sdk.task.SuccessExecutable<Any?>
                task.successListener.onSuccess(argument)
            }
            23 -> {
                val manager = receiver as AccessTokenManager

                val companion = AccessTokenManager.Companion
                // The refresh callback may be null, and it is passed through unchanged.
                manager.refreshCurrentAccessTokenImpl(argument as AccessToken.AccessTokenRefreshCallback?)
            }
            24 -> {
                // Facebook's ViewIndexer.sendToServer posted body (facebook-core 17).
                val s = receiver as String
                val indexer = argument as com.facebook.appevents.codeless.ViewIndexer
                val companion = com.facebook.appevents.codeless.ViewIndexer.Companion

                // If the crash shield has marked ViewIndexer as crashing, this branch does
                // nothing.
                if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.ViewIndexer::class.java)) {
                    return
                }

                try {
                    val utility = com.facebook.internal.Utility
                    // The digest of the tree string s is compared with the indexer's previous
                    // digest and is then handed on with the request.
                    val hashed_treeString = com.facebook.internal.Utility.md5hash(s)

                    val accessToken = AccessToken.getCurrentAccessToken()
                    // The request is rebuilt and passed to processRequest only when the MD5 of s is
                    // missing or differs from the indexer's previousDigest. An unchanged tree is not handed over
                    // again.
                    if (hashed_treeString == null || hashed_treeString != indexer.previousDigest) {
                        val innerCompanion = com.facebook.appevents.codeless.ViewIndexer.Companion
                        val appId = com.facebook.FacebookSdk.getApplicationId()
                        innerCompanion.javaClass
                        val accessToken2 = innerCompanion.buildAppIndexingRequest(s, accessToken, appId, "app_indexing")
                        indexer.processRequest(accessToken2, hashed_treeString)
                    }
                } catch (t: Throwable) {
                    // Any Throwable is reported to the crash shield instead of propagating, which
                    // can mark ViewIndexer as crashing for later runs.
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, com.facebook.appevents.codeless.ViewIndexer::class.java)
                }
            }
            25 -> {
                // FetchedAppSettingsManager.pollCallbacks' posted success: the callback hears the app's settings.
                val callback =
                    receiver as com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback
                val companion = com.facebook.internal.FetchedAppSettingsManager
                callback.onSuccess(argument as com.facebook.internal.FetchedAppSettings?)
            }
            26 -> {
                val serviceService = receiver as JobInfoSchedulerService
                val instance = argument as JobParameters
                // Passing false tells JobScheduler the job is complete and must not be
                // rescheduled.
                serviceService.jobFinished(instance, false)
            }
            27 -> {
                // ExoPlayerImpl's playback info update listener, posted to its handler.
                val instance = receiver as com.google.android.exoplayer2.ExoPlayerImpl
                val event = argument as com.google.android.exoplayer2.ExoPlayerImplInternal.PlaybackInfoUpdate
                // Hands the pending playback-info update to the player so it can apply the new
                // state.
                instance.handlePlaybackInfo(event)
            }
            28 -> {
                // ExoPlayerImplInternal.sendMessageToTargetThread's posted body.
                val i = receiver as com.google.android.exoplayer2.ExoPlayerImplInternal
                val behindLiveWindowException = argument as com.google.android.exoplayer2.PlayerMessage
                try {
                    // Delivery runs on whatever thread executes this task rather than the playback
                    // thread.
                    i.deliverMessage(behindLiveWindowException)
                } catch (e: com.google.android.exoplayer2.ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The playback exception is logged, then rethrown wrapped in an unchecked
                    // RuntimeException, because run cannot throw checked exceptions.
                    throw RuntimeException(e)
                }
            }
            else -> {
                // EventDispatcher.drmKeysRemoved's body for one listener.
                val dispatcher = receiver as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val instance = argument as com.google.android.exoplayer2.drm.DrmSessionEventListener
                // Uses the dispatcher's window index and media period id for the single listener
                // given as the argument.
                instance.onDrmKeysRemoved(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
        }
    }
}
