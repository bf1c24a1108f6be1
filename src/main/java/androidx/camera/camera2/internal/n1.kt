@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.ZoomState
import androidx.concurrent.futures.CallbackToFutureAdapter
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
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.display.internal.Logging
import com.google.firebase.inappmessaging.internal.RateLimitProto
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
) : CallbackToFutureAdapter.Resolver<Any?>,
    androidx.media3.common.util.ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TextTrackInfo>,
    OtpCompleteListener,
    com.clevertap.android.sdk.task.OnSuccessListener<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function<Any, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory<com.google.android.exoplayer2.trackselection.DefaultTrackSelector.VideoTrackInfo>,
    FirebaseInAppMessagingDisplay,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>,
    Continuation<Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener {

    // Runs [name], a private (or package-private) method of the library class [className], on [receiver] (null for
    // a static one) with [args] (parameter type to value) by reflection, as TaskRunnable does.
    private fun callPrivate(className: String, name: String, receiver: Any?, vararg args: Pair<Class<*>, Any?>): Any? =
        Class.forName(className).getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
            .apply { isAccessible = true }.invoke(receiver, *args.map { it.second }.toTypedArray())

    // Reads [name], a private field declared by [receiver]'s class, by reflection.
    private fun readPrivate(receiver: Any, name: String): Any? =
        receiver.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(receiver)

    // CameraX 1.0's CameraX-initialize lambda (its initialisation chained after the static shutdown future, under
    // the static lock) is gone from the served 1.5.3, where each CameraX starts initialising when made: the case
    // completes the completer with the instance's public initialize future.
    private fun b(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val cameraX = b as androidx.camera.core.CameraX
        @Suppress("UNCHECKED_CAST")
        androidx.camera.core.impl.utils.futures.Futures.propagate(
            cameraX.getInitializeFuture() as com.google.common.util.concurrent.ListenableFuture<Any?>,
            completer,
        )
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: androidx.media3.common.TrackGroup,
        formatSupport: IntArray,
    ): List<DefaultTrackSelector.TextTrackInfo> {
        val parameters = b as DefaultTrackSelector.Parameters
        val language = c as String?
        val builder = ImmutableList.Builder<DefaultTrackSelector.TextTrackInfo>()
        // Builds one entry per track in the group. formatSupport must have at least trackGroup.a
        // elements, or indexing throws.
        // media3 1.8's TextTrackInfo takes a second language (the preferred one); none is passed here (a guess).
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(DefaultTrackSelector.TextTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], language, null))
        }
        return builder.build()
    }

    override fun apply(input: Any): Any? {
        // Tag 14 checks for stored events. Every other tag records a campaign impression.
        when (a) {
            14 -> {
                val store = b as com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
                val context = c as TransportContext
                val database = input as SQLiteDatabase
                val storeClass = "com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore"
                val contextId = callPrivate(
                    storeClass, "getTransportContextId", store,
                    SQLiteDatabase::class.java to database, TransportContext::class.java to context,
                ) as Long?
                // A transport context with no stored row has no events, so the events query is
                // skipped. LIMIT 1 makes the query an existence check and not a count.
                return if (contextId == null) {
                    false
                } else {
                    val db = callPrivate(storeClass, "getDb", store) as SQLiteDatabase
                    callPrivate(
                        storeClass, "tryWithCursor", null,
                        android.database.Cursor::class.java to db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
                        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function::class.java to androidx.camera.core.impl.z0(29),
                    ) as Boolean
                }
            }
            else -> {
                val impressionStore = b as com.google.firebase.inappmessaging.internal.ImpressionStorageClient
                val impression = c as CampaignImpression
                val impressions = input as CampaignImpressionList
                // The impression is appended to a copy built from the stored list. The updated
                // list, not the input, is what gets written and passed on.
                val builder = CampaignImpressionList.newBuilder(impressions)
                builder.addAlreadySeenCampaigns(impression)
                val updated = builder.build()
                // The stand-in store keeps impressions in memory only (no storage client): its write is the
                // library's write-then-initInMemCache, the cache update.
                return io.reactivex.Completable.fromAction { impressionStore.initInMemCache(updated) }
            }
        }
    }

    override fun onOtpComplete(otp: String?) {
        val binding = b as MultiLayoutBinding
        val fragment = c as SFAFragment
        // The button is enabled only once the OTP is complete. Its listener captures this otp
        // value, and a later completion replaces it.
        val button: View = binding.secondaryView as ZButton
        button.setEnabled(true)
        ViewUtils2.setClickListener(button, OtpClickListener(fragment, otp))
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: com.google.android.exoplayer2.source.TrackGroup,
        formatSupport: IntArray,
    ): List<com.google.android.exoplayer2.trackselection.DefaultTrackSelector.VideoTrackInfo> {
        // DefaultTrackSelector.selectVideoTrack's factory: the group's video tracks rated against the parameters
        // and the renderer's mixed-MIME adaptation support.
        val mixedMimeTypeSupports = c as IntArray
        return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.VideoTrackInfo.createForTrackGroup(
            rendererIndex,
            trackGroup,
            b as com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters,
            formatSupport,
            mixedMimeTypeSupports[rendererIndex],
        )
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        val display = b as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
        val activity = c as Activity
        // Only one in-app message is shown at a time. While display.y holds a message, new
        // triggers are dropped rather than queued. Both are assigned before showActiveFiam(activity), so
        // that call sees them set.
        if (display.inAppMessage == null) {
            display.inAppMessage = inAppMessage
            display.callbacks = callbacks
            display.showActiveFiam(activity)
        } else {
            Logging.logd("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * setRefreshing(false) runs right after refresh() is called. The spinner therefore hides
     * whether or not the refresh has finished.
     */
    override fun onRefresh() {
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
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (a) {
            0 -> {
                val zoomControl = b as ZoomControl
                val zoomState = c as ZoomState?
                val task = h_2(1, zoomControl, completer, zoomState)
                (readPrivate(zoomControl, "mExecutor") as java.util.concurrent.Executor).execute(task)
                return "setZoomRatio"
            }
            2 -> {
                b(completer)
                return "CameraX-initialize"
            }
            3 -> {
                val imageCapture = b as ImageCapture
                // CameraX 1.0's takePictureInternal pipeline (its image reader listener, pre-capture, capture
                // request and post-capture stages over the use case's private state, [c] its 1.0 capture
                // request) is gone from the served 1.5.3: the case takes the picture through the public
                // takePicture, and the completer gets the captured image or the capture's error.
                imageCapture.takePicture(
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor(),
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            completer.set(image)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            completer.setException(exception)
                        }
                    },
                )
                return "takePictureInternal"
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val completerRef = b as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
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
    override fun invoke(listener: Any) {
        // The listener events by their arguments; where several take the same ones, which is meant is a
        // guess (5 seek started, 6 DRM keys removed, 7 video decoder released, 9 DRM session released, 10 audio
        // track initialized; exoplayer2 17 upstream discarded, 18 video enabled). 5 and 9 hand on [b] as their
        // event time.
        when (a) {
            5 -> (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onSeekStarted(b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)
            6 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onDrmKeysRemoved(eventTime)
            }
            7 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val value = c as String
                (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onVideoDecoderReleased(eventTime, value)
            }
            8 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val metadata = c as Metadata
                (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onMetadata(eventTime, metadata)
            }
            9 -> (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onDrmSessionReleased(b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)
            10 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val audioTrackConfig = c as AudioSink.AudioTrackConfig
                (listener as androidx.media3.exoplayer.analytics.AnalyticsListener).onAudioTrackInitialized(eventTime, audioTrackConfig)
            }
            15 -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onMediaMetadataChanged(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as MediaMetadata,
            )
            16 -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onTrackSelectionParametersChanged(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as TrackSelectionParameters,
            )
            17 -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onUpstreamDiscarded(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as com.google.android.exoplayer2.source.MediaLoadData,
            )
            18 -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onVideoEnabled(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as DecoderCounters,
            )
            19 -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onPlaybackParametersChanged(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as com.google.android.exoplayer2.PlaybackParameters,
            )
            else -> @Suppress("UNCHECKED_CAST", "DEPRECATION") (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onCues(
                b as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                c as List<com.google.android.exoplayer2.text.Cue>,
            )
        }
    }

    override fun onSuccess(result: Any?) {
        // CleverTap's install-referrer listener ([b]) reads its lifecycle manager's private state by reflection.
        val referrerFetcher = readPrivate(b!!, "this\$0")!!
        val referrerClient = c as InstallReferrerClient
        val details = result as ReferrerDetails?
        val metaData = readPrivate(referrerFetcher, "coreMetaData") as com.clevertap.android.sdk.CoreMetaData
        val config = readPrivate(referrerFetcher, "config") as com.clevertap.android.sdk.CleverTapInstanceConfig
        val analyticsManager = readPrivate(referrerFetcher, "analyticsManager") as com.clevertap.android.sdk.AnalyticsManager
        val metaDataClass = "com.clevertap.android.sdk.CoreMetaData"
        // A null result also lands in the catch, because details!! throws NullPointerException. In
        // that case the client's connection is ended and the referrer-sent flag is set to false.
        try {
            val referrer = details!!.installReferrer
            callPrivate(metaDataClass, "setReferrerClickTime", metaData, java.lang.Long.TYPE to details.referrerClickTimestampSeconds)
            metaData.appInstallTime = details.installBeginTimestampSeconds
            // getInstallReferrer may return null when the key is absent, and that value is passed on as is.
            analyticsManager.pushInstallReferrer(referrer)
            // This flag is set only after every field has been copied. A throw earlier in
            // the block leaves it false through the catch path.
            callPrivate(metaDataClass, "setInstallReferrerDataSent", metaData, java.lang.Boolean.TYPE to true)
            config.logger.debug(config.accountId, "Install Referrer data set [Referrer URL-$referrer]")
            return
        } catch (e: NullPointerException) {
            config.logger.debug(
                config.accountId,
                "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + e.message,
            )
            referrerClient.endConnection()
            callPrivate(metaDataClass, "setInstallReferrerDataSent", metaData, java.lang.Boolean.TYPE to false)
        }
    }

    override fun test(value: Any): Boolean {
        val rateLimiter = b as com.google.firebase.inappmessaging.internal.RateLimiterClient
        val rateLimit = c as RateLimit
        val counter = value as RateLimitProto.Counter
        // Returns true while the counter is still inside the limit's window: elapsed time
        // (rateLimiter.clock.now() minus the counter's start) must not exceed rateLimit.timeToLiveMillis(). For
        // example, start 4000, now 10000 and window 5000 give elapsed 6000, so the result is
        // false.
        return !(rateLimiter.clock.now() - counter.getStartTimeEpoch() > rateLimit.timeToLiveMillis())
    }

    override fun then(task: Task<Any?>): Any? {
        when (a) {
            25 -> {
                // Firebase messaging's RequestDeduplicator (package-private): its finished token request is
                // dropped from the private map, under the deduplicator's lock.
                val deduplicator = b!!
                val key = c as String?
                synchronized(deduplicator) {
                    @Suppress("UNCHECKED_CAST")
                    (readPrivate(deduplicator, "getTokenRequests") as MutableMap<String?, Any?>).remove(key)
                    return task
                }
            }
            else -> {
                val fetchHandler = b as com.google.firebase.remoteconfig.internal.ConfigFetchHandler
                val customHeaders = c as Map<*, *>?
                return callPrivate(
                    "com.google.firebase.remoteconfig.internal.ConfigFetchHandler", "fetchIfCacheExpiredAndNotThrottled", fetchHandler,
                    Task::class.java to task, java.lang.Long.TYPE to 0L, Map::class.java to customHeaders,
                )
            }
        }
    }
}
