package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.v1
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.screens.contactdetailszfb.view.OtpClickListener
import com.application.services.partner.screens.contactdetailszfb.view.SFAFragment
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.customviews.betterotp.OtpCompleteListener
import com.application.services.uikit.utils.ViewUtils
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.display.internal.Logging
import com.google.firebase.inappmessaging.internal.`RateLimitProto$Counter`
import com.google.firebase.inappmessaging.model.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.listing.HPListingFragment
import java.util.concurrent.atomic.AtomicReference

// Shared callback implementation: [a] selects which operation runs, [b] and [c] hold the
// values captured for it.
class n1(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : androidx.concurrent.futures.b_2.c_2<Any?>,
    androidx.media3.common.util.l_2.a_2<Any?>,
    DefaultTrackSelector.f_2.a_2<DefaultTrackSelector.e_2>,
    OtpCompleteListener,
    com.clevertap.android.sdk.task.e_2<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.i_2.a_2<Any?, Any?>,
    com.google.android.exoplayer2.util.t.a_2<Any?>,
    com.google.android.exoplayer2.trackselection.DefaultTrackSelector.g_2.a_2<com.google.android.exoplayer2.trackselection.DefaultTrackSelector.f_2>,
    FirebaseInAppMessagingDisplay,
    io.reactivex.functions.c_2<Any?, Any?>,
    io.reactivex.functions.d_2<Any?>,
    Continuation<Any?, Any?>,
    SwipeRefreshLayout.f_2 {

    private fun b(completer: androidx.concurrent.futures.b_2.a_2<Any?>) {
        val cameraX = b as androidx.camera.core.t
        val context = c as Context
        // The whole chain is built while holding t.m. Initialisation starts only after the future
        // held in t.q has completed.
        synchronized(androidx.camera.core.t.m) {
            val shutdownFuture = androidx.camera.core.impl.utils.futures.d_2.a(androidx.camera.core.t.q)
            val initTask = androidx.camera.core.n(cameraX, context)
            val executor = kotlin.jvm.internal.k_2.x()
            androidx.camera.core.impl.utils.futures.f_2.a(
                androidx.camera.core.impl.utils.futures.f_2.g(shutdownFuture, initTask, executor),
                androidx.camera.core.s(cameraX, completer),
                kotlin.jvm.internal.k_2.x(),
            )
        }
    }

    override fun a(
        trackGroup: androidx.media3.common.w,
        formatSupport: IntArray,
        rendererIndex: Int,
    ): com.google.common.collect.k1<DefaultTrackSelector.e_2> {
        val parameters = b as DefaultTrackSelector.Parameters
        val language = c as String?
        val builder = ImmutableList.Builder<DefaultTrackSelector.e_2>()
        // Builds one entry per track in the group. formatSupport must have at least trackGroup.a
        // elements, or indexing throws.
        for (trackIndex in 0 until trackGroup.a) {
            builder.c(DefaultTrackSelector.e_2(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], language))
        }
        return builder.i()
    }

    override fun apply(input: Any?): Any? {
        // Tag 14 checks for stored events. Every other tag records a campaign impression.
        when (a) {
            14 -> {
                val store = b as com.google.android.datatransport.runtime.scheduling.persistence.i_2
                val context = c as TransportContext
                val database = input as SQLiteDatabase
                val contextId = com.google.android.datatransport.runtime.scheduling.persistence.i_2.f(database, context)
                // A transport context with no stored row has no events, so the events query is
                // skipped. LIMIT 1 makes the query an existence check and not a count.
                return if (contextId == null) {
                    false
                } else {
                    com.google.android.datatransport.runtime.scheduling.persistence.i_2.j(
                        store.e().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
                        androidx.camera.core.impl.z0(29),
                    ) as Boolean
                }
            }
            else -> {
                val impressionStore = b as com.google.firebase.inappmessaging.internal.r
                val impression = c as CampaignImpression
                val impressions = input as CampaignImpressionList
                // The impression is appended to a copy built from the stored list. The updated
                // list, not the input, is what gets written and passed on.
                val builder = CampaignImpressionList.newBuilder(impressions)
                builder.addAlreadySeenCampaigns(impression)
                val updated = builder.build()
                val storageClient = impressionStore.a
                val write = com.clevertap.android.sdk.network.f_2(2, storageClient, updated)
                val writeCompletable = io.reactivex.internal.operators.completable.d_2(write)
                val onComplete = androidx.media3.exoplayer.analytics.r(18, impressionStore, updated)
                val noOpConsumer = io.reactivex.internal.functions.a_2.d
                val emptyAction = io.reactivex.internal.functions.a_2.c
                return io.reactivex.internal.operators.completable.f_2(
                    writeCompletable, noOpConsumer, noOpConsumer, onComplete, emptyAction, emptyAction, emptyAction,
                )
            }
        }
    }

    override fun onOtpComplete(otp: String?) {
        val binding = b as MultiLayoutBinding
        val fragment = c as SFAFragment
        // The button is enabled only once the OTP is complete. Its listener captures this otp
        // value, and a later completion replaces it.
        val button: View = binding.button as ZButton
        button.setEnabled(true)
        ViewUtils.setClickListener(button, OtpClickListener(fragment, otp))
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: com.google.android.exoplayer2.source.o0,
        formatSupport: IntArray,
    ): List<com.google.android.exoplayer2.trackselection.DefaultTrackSelector.f_2> {
        return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.c(
            b as com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters,
            c as IntArray,
            rendererIndex,
            trackGroup,
            formatSupport,
        )
    }

    override fun displayMessage(
        inAppMessage: com.google.firebase.inappmessaging.model.c_2,
        callbacks: com.google.firebase.inappmessaging.k_2,
    ) {
        val display = b as com.google.firebase.inappmessaging.display.a_2
        val activity = c as Activity
        // Only one in-app message is shown at a time. While display.y holds a message, new
        // triggers are dropped rather than queued. y and R are assigned before b(activity), so
        // that call sees them set.
        if (display.y == null) {
            display.y = inAppMessage
            display.R = callbacks
            display.b(activity)
        } else {
            Logging.logd("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * setRefreshing(false) runs right after refresh() is called. The spinner therefore hides
     * whether or not the refresh has finished.
     */
    override fun e() {
        when (a) {
            27 -> {
                val fragment = b as HPCreditFragment
                val refreshView: SwipeRefreshLayout = c as HPRefreshView
                fragment.viewModel.refresh()
                refreshView.setRefreshing(false)
            }
            28 -> {
                val fragment = b as HPCreditPaymentFragment
                val refreshView: SwipeRefreshLayout = c as HPRefreshView
                // Unlike the other two screens, this refresh takes an argument, and false is
                // passed.
                fragment.viewModel.refresh(false)
                refreshView.setRefreshing(false)
            }
            else -> {
                val fragment = b as HPListingFragment
                val refreshView: SwipeRefreshLayout = c as HPRefreshView
                fragment.viewModel.refreshListing()
                refreshView.setRefreshing(false)
            }
        }
    }

    /**
     * The returned string is only a label for this completer. Each tag either completes the
     * completer later or hands it on.
     */
    override fun g(completer: androidx.concurrent.futures.b_2.a_2<Any?>): Any? {
        when (a) {
            0 -> {
                val zoomControl = b as o1
                val zoomState = c as v1?
                val task = h_2(1, zoomControl, completer, zoomState)
                zoomControl.b.execute(task)
                return "setZoomRatio"
            }
            2 -> {
                b(completer)
                return "CameraX-initialize"
            }
            3 -> {
                val imageCapture = b as ImageCapture
                val callback = c as ImageCapture.g_2
                imageCapture.B.f(k_2(completer, 0), kotlin.jvm.internal.k_2.m0())
                val state = ImageCapture.l_2()
                state.a = CameraCaptureResult.EmptyCameraCaptureResult()
                state.b = false
                state.c = false
                state.d = false
                // q is filled once, under its own lock. Later calls keep the first value.
                synchronized(imageCapture.q) {
                    if (imageCapture.q.get() == null) {
                        imageCapture.q.set(imageCapture.y())
                    }
                }
                // The pre-capture step is skipped, with an immediate null result, only when p is
                // false and y() is nonzero. Otherwise a request is issued through l.d.
                val preCapture = if (!imageCapture.p && imageCapture.y() != 0) {
                    androidx.camera.core.impl.utils.futures.f_2.d(null)
                } else {
                    val request = androidx.camera.core.o0()
                    imageCapture.l.d(request, 0L, null)
                }
                val preCaptureFuture = androidx.camera.core.impl.utils.futures.d_2.a(preCapture)
                // Every stage below runs on imageCapture.t in this order: c1, i0, j0, h0, with n0
                // handling the final result. All stages share the fresh state built above, not one
                // from an earlier call.
                val captureStep = c1(1, imageCapture, state)
                val firstExecutor = imageCapture.t
                val chained = androidx.camera.core.impl.utils.futures.f_2.g(
                    androidx.camera.core.impl.utils.futures.f_2.g(preCaptureFuture, captureStep, firstExecutor),
                    androidx.camera.core.i0(imageCapture, state),
                    imageCapture.t,
                )
                val transform = androidx.camera.core.j0(0)
                val secondExecutor = imageCapture.t
                val transformed = androidx.camera.core.impl.utils.futures.d_2.a(
                    androidx.camera.core.impl.utils.futures.f_2.g(
                        chained,
                        androidx.camera.core.impl.utils.futures.e_2(transform),
                        secondExecutor,
                    ),
                )
                val issueCapture = androidx.camera.core.h0(imageCapture, callback)
                val thirdExecutor = imageCapture.t
                val captureFuture = androidx.camera.core.impl.utils.futures.f_2.g(transformed, issueCapture, thirdExecutor)
                androidx.camera.core.impl.utils.futures.f_2.a(
                    captureFuture,
                    androidx.camera.core.n0(imageCapture, state, completer),
                    imageCapture.t,
                )
                val cancelTask = androidx.activity.l_2(captureFuture, 5)
                val directExecutor = kotlin.jvm.internal.k_2.x()
                val completerFuture = completer.c
                // completer.c may be null; then nothing is registered on it.
                completerFuture?.A(cancelTask, directExecutor)
                return "takePictureInternal"
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val completerRef = b as AtomicReference<androidx.concurrent.futures.b_2.a_2<Any?>>
                val name = c as String?
                completerRef.set(completer)
                return "$name-Surface"
            }
        }
    }

    /**
     * Tags 5 to 10 go to the media3 listener and the rest to the exoplayer2 analytics helpers. Any
     * tag not listed falls to the last branch, which needs c to be a List or null.
     */
    override fun invoke(listener: Any?) {
        when (a) {
            5 -> (listener as androidx.media3.exoplayer.analytics.b_2).B()
            6 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2?
                (listener as androidx.media3.exoplayer.analytics.b_2).e0(eventTime)
            }
            7 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2?
                val value = c as String?
                (listener as androidx.media3.exoplayer.analytics.b_2).X(eventTime, value)
            }
            8 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2?
                val metadata = c as Metadata?
                (listener as androidx.media3.exoplayer.analytics.b_2).n(eventTime, metadata)
            }
            9 -> (listener as androidx.media3.exoplayer.analytics.b_2).N()
            10 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2?
                val audioTrackConfig = c as AudioSink.a_2?
                (listener as androidx.media3.exoplayer.analytics.b_2).Q(eventTime, audioTrackConfig)
            }
            15 -> com.google.android.exoplayer2.analytics.y.S(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as MediaMetadata?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
            16 -> com.google.android.exoplayer2.analytics.y.m0(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as TrackSelectionParameters?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
            17 -> com.google.android.exoplayer2.analytics.y.i(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as com.google.android.exoplayer2.source.p?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
            18 -> com.google.android.exoplayer2.analytics.y.l0(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as DecoderCounters?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
            19 -> com.google.android.exoplayer2.analytics.y.u(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as com.google.android.exoplayer2.w0?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
            else -> com.google.android.exoplayer2.analytics.y.t(
                b as com.google.android.exoplayer2.analytics.d_2.a_2?,
                c as List<*>?,
                listener as com.google.android.exoplayer2.analytics.d_2?,
            )
        }
    }

    override fun onSuccess(result: Any?) {
        val referrerFetcher = b as com.clevertap.android.sdk.b_2
        val referrerClient = c as InstallReferrerClient
        val details = result as ReferrerDetails?
        val coreState = referrerFetcher.b
        // A null result also lands in the catch, because details!! throws NullPointerException. In
        // that case the client's a() is called and metaData.i is set to false.
        try {
            val bundle = details!!.a
            val referrer = bundle.getString("install_referrer")
            val metaData = coreState.f
            val config = coreState.d
            metaData.q = bundle.getLong("referrer_click_timestamp_seconds")
            metaData.a = bundle.getLong("install_begin_timestamp_seconds")
            // getString may return null when the key is absent, and that value is passed on as is.
            coreState.a.p(referrer)
            // This flag is set only after every bundle field has been copied. A throw earlier in
            // the block leaves it false through the catch path.
            metaData.i = true
            config.b()
            com.clevertap.android.sdk.m0.e(config.a, "Install Referrer data set [Referrer URL-$referrer]")
            return
        } catch (e: NullPointerException) {
            coreState.d.b()
            com.clevertap.android.sdk.m0.e(
                coreState.d.a,
                "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + e.message,
            )
            referrerClient.a()
            coreState.f.i = false
        }
    }

    override fun test(value: Any?): Boolean {
        val rateLimiter = b as com.google.firebase.inappmessaging.internal.j0
        val rateLimit = c as RateLimit
        val counter = value as `RateLimitProto$Counter`
        // Returns true while the counter is still inside the limit's window: elapsed time
        // (rateLimiter.b.a() minus the counter's start) must not exceed rateLimit.timeToLiveMillis(). For
        // example, start 4000, now 10000 and window 5000 give elapsed 6000, so the result is
        // false.
        return !(rateLimiter.b.a() - counter.getStartTimeEpoch() > rateLimit.timeToLiveMillis())
    }

    override fun then(task: Task<Any?>): Any? {
        when (a) {
            25 -> {
                val deduplicator = b as com.google.firebase.messaging.u
                val key = c as String?
                synchronized(deduplicator) {
                    deduplicator.b.remove(key)
                    return task
                }
            }
            else -> {
                val fetchHandler = b as com.google.firebase.remoteconfig.internal.h_2
                @Suppress("UNCHECKED_CAST")
                val customHeaders = c as Map<String, String>?
                return fetchHandler.c(0L, task, customHeaders)
            }
        }
    }
}
