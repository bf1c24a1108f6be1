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
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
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

/**
 * Runnable that performs one of several small tasks, chosen by [taskType], on [receiver] with [argument].
 */
class l_2(
    @JvmField val taskType: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * taskType picks the branch, and any value outside 0 to 28 runs the last branch. receiver and
     * argument must have the types that branch casts to, or a ClassCastException is thrown.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val item = receiver as m
                val type = argument as androidx.concurrent.futures.b_2.a_2
                item.i.g(type)
            }
            1 -> {
                val callback = receiver as Camera2CameraControlImpl.CameraControlSessionCallback
                val result = argument as TotalCaptureResult


                // Matches are gathered first and removed after the loop, because removing from
                // active while iterating it would change the collection mid-iteration. removeAll
                // is skipped when nothing matched.
                val matches = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
                val active = callback.mResultListeners
                for (event in active) {
                    if (event.onCaptureResult(result)) matches.add(event)
                }

                if (!matches.isEmpty()) {
                    active.removeAll(matches)
                }
            }
            2 -> {
                val errorListener = receiver as SessionConfig.b_2
                errorListener.onError()
            }
            3 -> {
                val surface = receiver as Surface
                val instance = argument as SurfaceTexture
                surface.release()
                instance.release()
            }
            4 -> {
                val provider = receiver as Preview.SurfaceProvider
                val fragment = argument as androidx.camera.core.SurfaceRequest
                val message = Preview.DEFAULT_CONFIG
                provider.onSurfaceRequested(fragment)
            }
            5 -> {
                val consumer = receiver as androidx.core.util.Consumer<androidx.camera.core.SurfaceRequest.Result>
                val surface = argument as Surface
                val result = androidx.camera.core.SurfaceRequest.Result.of(
                    androidx.camera.core.SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, surface)
                consumer.accept(result)
            }
            6 -> {
                val videoCapture = receiver as VideoCapture
                val errorCallback = argument as VideoCapture.a_2
                var audioEos = false
                // Loops until the encoder output reports end of stream or H turns false.
                while (!(audioEos || !videoCapture.H)) {
                    // Consuming the o flag clears H. This pass then queues its input with
                    // BUFFER_FLAG_END_OF_STREAM, and the outer loop ends at its next check.
                    if (videoCapture.o.get()) {
                        videoCapture.o.set(false)
                        videoCapture.H = false
                    }
                    val format = videoCapture.y
                    if (format != null && videoCapture.F != null) {
                        // A negative timeout blocks until an input buffer is free.
                        val inputBufferId = format.dequeueInputBuffer(-1L)
                        if (inputBufferId >= 0) {
                            val inputBuffer = videoCapture.y!!.getInputBuffer(inputBufferId)
                            inputBuffer!!.clear()

                            val length = videoCapture.F!!.read(inputBuffer, videoCapture.G)
                            if (length > 0) {
                                // Presentation time is in microseconds, so 5_000_000_000 ns gives
                                // 5_000_000 µs. A read of zero or fewer bytes queues nothing.
                                videoCapture.y!!.queueInputBuffer(
                                    inputBufferId,
                                    0,
                                    length,
                                    System.nanoTime() / 1000L,
                                    if (videoCapture.H) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM,
                                )
                            }
                        }

                        // Drains output without waiting (timeout 0) until no buffer is ready, a
                        // status code comes back, or end of stream is seen. -1 is
                        // MediaCodec.INFO_TRY_AGAIN_LATER and is skipped.
                        var outputBufferId: Int
                        do {
                            outputBufferId =
                                videoCapture.y!!.dequeueOutputBuffer(videoCapture.q, 0L)
                            // -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED. The new format is added
                            // as a track under lock m, and A starts only once both D and C are
                            // non-negative, so it never starts with a single track. Because this
                            // id is negative, it also ends the drain loop.
                            if (outputBufferId == -2) {
                                synchronized(videoCapture.m) {
                                    videoCapture.D =
                                        videoCapture.A.addTrack(videoCapture.y!!.outputFormat)
                                    if (videoCapture.D >= 0 && videoCapture.C >= 0) {
                                        videoCapture.B = true
                                        videoCapture.A.start()
                                    }
                                }
                            } else if (outputBufferId != -1) {
                                // A true result means end of stream and ends both loops.
                                audioEos = videoCapture.B(outputBufferId)
                            }
                        } while (outputBufferId >= 0 && !audioEos)
                    }
                }

                // Stop failures go to errorCallback with code 1 instead of propagating. The
                // encoder is still stopped and n is still set.
                try {
                    androidx.camera.core.a1.c("VideoCapture", "audioRecorder stop")
                    videoCapture.F!!.stop()
                } catch (e: IllegalStateException) {
                    errorCallback.b(1, "Audio recorder stop failed!", e)
                }

                try {
                    videoCapture.y!!.stop()
                } catch (e: IllegalStateException) {
                    errorCallback.b(1, "Audio encoder stop failed!", e)
                }

                androidx.camera.core.a1.c("VideoCapture", "Audio encode thread end")
                // Set last, after both stop attempts.
                videoCapture.n.set(true)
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

                // The log runs before the throw so the fragment name is recorded. Throwing the
                // violation out of run is what makes the penalty fatal to this thread.
                Log.e(
                        "FragmentStrictMode",
                        "Policy violation with PENALTY_DEATH in $fragmentName",
                        violation
                )

                throw violation
            }
            9 -> {
                val listener = receiver as androidx.media3.exoplayer.z0.a_2
                val instance = argument as Pair<*, *>
                listener.`this$0`.h.l(
                    instance.first as Int?,
                    instance.second as androidx.media3.exoplayer.source.s.b_2?
                )
            }
            10 -> {
                val dispatcher =
                    receiver as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val instance = argument as DecoderCounters
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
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
                val m = argument as AudioSink.a_2
                dispatcher.javaClass
                val str = androidx.media3.common.util.Util.SDK_INT
                dispatcher.b.d(m)
            }
            13 -> {
                val dispatcher = receiver as DrmSessionEventListener.EventDispatcher
                val instance = argument as DrmSessionEventListener
                instance.q(dispatcher.a, dispatcher.b)
            }
            14 -> {
                val source = receiver as AdsMediaSource

                val defaults = AdsMediaSource.u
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
                val instance = receiver as androidx.work.impl.o0
                val serviceService = argument as com.google.common.util.concurrent.o
                // Cancels with interruption allowed, and only when instance.X.a is a b_2.
                if (instance.X.a is androidx.work.impl.utils.futures.a_2.b_2) {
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
                    val position = (data.second as Number).toInt()
                    val adapter = manageContactDetailsFragment.adapter
                    adapter?.removeItem(position)
                }
            }
            19 -> {
                val moreFragment = receiver as MoreFragment
                val itemPosition = argument as Int?

                val companion = MoreFragment.Companion
                // Only the first option with id 15 in the Orders_SECTION card is updated, and then
                // the task returns. If there is no such card or option, nothing changes.
                for ((index, item) in moreFragment.requireMoreItemsAdapter().currentList.withIndex()) {
                    if (item is CardOptionsListRVData && item.id == "Orders_SECTION") {
                        val actionItem2 = (item.options as Iterable<*>).firstOrNull { it is ActionItem2 && it.optionId == 15 }
                        if (actionItem2 != null) {
                            val typedSitem = actionItem2 as? ActionItem2
                            // A count of 0 hides the badge, and a count of 3 shows it with text
                            // "3".
                            typedSitem?.showBadge = itemPosition != 0
                            typedSitem?.badgeText = itemPosition.toString()
                            // Items are changed in place, so only this row is rebound.
                            moreFragment.requireMoreItemsAdapter().notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
            20 -> {
                val notificationsFragment = receiver as NotificationsFragment
                val resource = argument as Resource<*>
                val scrollToPosition = notificationsFragment.scrollToViewType.value as Int?
                if (scrollToPosition != null) {
                    val viewModel = notificationsFragment.viewModel
                    // The scroll job starts only for a positive target and only while the view
                    // model has not scrolled yet.
                    if (scrollToPosition > 0 && viewModel != null && !viewModel.hasScrolled) {
                        val viewLifecycleOwner = notificationsFragment.viewLifecycleOwner
                        kotlinx.coroutines.g_2.g(
                            kotlin.jvm.internal.k_2.P(
                                viewLifecycleOwner
                            ), kotlinx.coroutines.u0.a, null, NotificationsScrollJob(
                                resource, notificationsFragment, null
                            ), 2
                        )
                    }
                }
            }
            21 -> {
                val lambda = receiver as (List<*>) -> Unit
                val instance = argument as List<*>
                lambda.invoke(instance)
            }
            22 -> {
                // CleverTap's SuccessExecutable.execute posted body: its listener hears the result.
                val task = receiver as com.clevertap.android.sdk.task.SuccessExecutable<Any?>
                task.successListener.onSuccess(argument)
            }
            23 -> {
                val manager = receiver as AccessTokenManager
                android.support.v4.media.b_2.z(argument)

                val companion = AccessTokenManager.Companion
                manager.refreshCurrentAccessTokenImpl(argument as AccessToken.AccessTokenRefreshCallback?)
            }
            24 -> {
                val s = receiver as String
                val indexer = argument as com.facebook.appevents.codeless.f_2
                val companion = com.facebook.appevents.codeless.f_2.e

                // When crash shield flags this class, the task does nothing. Any Throwable below
                // is handed to crash shield instead of propagating.
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.f_2::class.java)) {
                    return
                }

                try {
                    val utility = com.facebook.internal.b0.a
                    val bytes = s.toByteArray(kotlin.text.b_2.b)
                    val hashed_treeString = com.facebook.internal.b0.s("MD5", bytes)

                    val accessToken = AccessToken.b_2.b()
                    // The request is rebuilt and passed to indexer.b only when the MD5 of s is
                    // missing or differs from indexer.d. An unchanged tree is not handed over
                    // again.
                    if (hashed_treeString == null || hashed_treeString != indexer.d) {
                        val innerCompanion = com.facebook.appevents.codeless.f_2.e
                        val appId = com.facebook.h_2.b()
                        innerCompanion.javaClass
                        val accessToken2 = com.facebook.appevents.codeless.f_2.a_2.a(s, accessToken, appId)
                        indexer.b(accessToken2, hashed_treeString)
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.f_2::class.java, t)
                }
            }
            25 -> {
                val callback =
                    receiver as com.facebook.internal.n.b_2
                val companion = com.facebook.internal.n.a
                callback.onSuccess()
            }
            26 -> {
                val serviceService = receiver as JobInfoSchedulerService
                val instance = argument as JobParameters
                // false tells JobScheduler not to reschedule this job.
                serviceService.jobFinished(instance, false)
            }
            27 -> {
                val instance = receiver as com.google.android.exoplayer2.d0
                val event = argument as com.google.android.exoplayer2.g0.e_2
                com.google.android.exoplayer2.d0.A(instance, event)
            }
            28 -> {
                val i = receiver as com.google.android.exoplayer2.g0
                val behindLiveWindowException = argument as com.google.android.exoplayer2.y0
                com.google.android.exoplayer2.g0.b(i, behindLiveWindowException)
            }
            else -> {
                val dispatcher = receiver as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val instance = argument as com.google.android.exoplayer2.drm.DrmSessionEventListener
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.b(dispatcher, instance)
            }
        }
    }
}
