/*
 * Routes many library callbacks through one class whose three fields are set once, at
 * construction. These include CameraX future resolvers, Media3 and ExoPlayer listener events,
 * Firebase In-App Messaging actions and fetches, transport-runtime critical sections, and
 * pull-to-refresh and menu listeners. Each override reads `kind` to pick a branch, casts
 * `receiver` and `argument` to that branch's types, and hands them the callback's own parameter.
 * The heaviest branch is kind 19 of apply. It builds a campaign fetch request, runs a blocking
 * gRPC unary call on the calling thread, and then clamps the response's expiry.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package androidx.camera.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.developers.mobile.targeting.proto.ClientSignalsProto
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.cartv4.HPCartV4VM
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.CommonsLoadMoreViewHolder
import com.zomato.commons.network.Resource

import io.grpc.Channel
import io.grpc.Deadline
import io.reactivex.Maybe

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Deferred

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel

/**
 * One adapter class stands in for many single-method callbacks. `kind` picks the branch each
 * override runs, and `receiver` and `argument` are fixed at construction and cast per branch. A
 * kind meant for one interface reaches the `else` branch of any other override it is called
 * through, so a wrong cast fails with ClassCastException.
 *
 * Two shrunk supertypes the class defines no method of (`io.reactivex.i_2`,
 * `androidx.asynclayoutinflater.view.b_2.e_2`: interfaces whose one method the shrinker removed as never called
 * here) are left out; no served class matches them.
 */
class DispatchAdapter(
        @JvmField val kind: Int,
        @JvmField val receiver: Any?,
        @JvmField val argument: Any?
    ): CallbackToFutureAdapter.Resolver<Any?>,
    androidx.media3.common.util.ListenerSet.Event<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TextTrackInfo>,
    io.reactivex.functions.Action,
    io.reactivex.functions.Function<Any, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    BaseNitroOverlay.RetryListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
    androidx.arch.core.util.Function<Any, Any?> {

    /**
     * Kind 19 turns an installation id result into a fetched, expiry-checked campaign response.
     * Every other kind maps a top-up Resource through TopUpWalletViewModel.mapTopUpResource, with
     * the view model and Resources taken from the fields.
     */
    override fun apply(value: Any): Any? {
        when (kind) {
            19 -> {
                // receiver is the stream manager, whose api client supplies the provider
                // installer, gRPC client, Firebase app, application and clock. argument lists the
                // impressions already seen.
                val streamManager = receiver as com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
                val campaignImpressions = argument as CampaignImpressionList
                val installationIdResult = value as InstallationIdResult
                val apiClient = streamManager.apiClient
                Logging.logi("Fetching campaigns from service.")
                val providerInstaller = apiClient.providerInstaller
                try {
                    // A missing or repairable Play services provider only prints its stack trace,
                    // and the fetch goes on either way.
                    ProviderInstaller.installIfNeeded(providerInstaller.application)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                val grpcClient = apiClient.grpcClient.get()
                val requestBuilder = FetchEligibleCampaignsRequest.newBuilder()
                val firebaseApp = apiClient.firebaseApp
                // The Firebase options' GCM sender id is sent as the project number.
                val projectNumber = firebaseApp.options.gcmSenderId
                requestBuilder.setProjectNumber(projectNumber)
                val alreadySeenCampaigns: List<CampaignImpression> = campaignImpressions.alreadySeenCampaignsList
                requestBuilder.addAllAlreadySeenCampaigns(alreadySeenCampaigns)
                val signalsBuilder = ClientSignalsProto.ClientSignals.newBuilder()
                // The client signals are the SDK level as text (for example "33"), the default
                // locale, the default time zone id, and the app version when one is found.
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.setPlatformVersion(platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.setLanguageCode(languageCode)
                val timeZone = TimeZone.getDefault().id
                signalsBuilder.setTimeZone(timeZone)
                val context: Context = apiClient.application
                // Set when a wait on the executor is interrupted. The finally block restores the
                // thread's interrupt flag from it.
                var interrupted = false
                // A missing package is logged and yields null, so the version is left out instead
                // of failing the fetch.
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                // Null and empty version names both skip setAppVersion.
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.setAppVersion(versionName)
                }
                val signals = signalsBuilder.build()
                requestBuilder.setClientSignals(signals)
                val appInfoBuilder = ClientAppInfo.newBuilder()
                val appForInfo = apiClient.firebaseApp
                val gmpAppId = appForInfo.options.applicationId
                appInfoBuilder.setGmpAppId(gmpAppId)
                // The installation id and its token identify this app instance, alongside the GMP
                // app id.
                val appInstanceId = installationIdResult.installationId()
                appInfoBuilder.setAppInstanceId(appInstanceId)
                val appInstanceIdToken = installationIdResult.installationTokenResult().token
                appInfoBuilder.setAppInstanceIdToken(appInstanceIdToken)
                val appInfo = appInfoBuilder.build()
                requestBuilder.setRequestingClientApp(appInfo)
                val request = requestBuilder.build()
                // The stub supplies both the channel and its call options. The deadline is added
                // to a copy of those options.
                val stub = grpcClient.stub
                val unit = TimeUnit.MILLISECONDS
                val callOptions = stub.callOptions
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // 30000 ms becomes 30,000,000,000 ns. The deadline starts counting now, so the
                // whole network call gets thirty seconds.
                val timeoutNanos = unit.toNanos(30000L)
                val deadline = Deadline.after(timeoutNanos, TimeUnit.NANOSECONDS)
                val deadlineOptions = callOptions.withDeadline(deadline)
                val channel: Channel = stub.channel
                java.util.Objects.requireNonNull(channel, "channel")
                // Double-checked lazy setup. The static descriptor is read without a lock, and
                // only when it is null is it read again under the class lock, so at most one
                // thread builds and stores it.
                var method = InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod
                if (method == null) {
                    synchronized(InAppMessagingSdkServingGrpc::class.java) {
                        method = InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod
                        if (method == null) {
                            val methodType = io.grpc.MethodDescriptor.MethodType.UNARY
                            val fullMethodName = io.grpc.MethodDescriptor.generateFullMethodName(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val requestDefault = FetchEligibleCampaignsRequest.getDefaultInstance()
                            val requestMarshaller = InAppMessagingSdkServingGrpc.marshaller(requestDefault)
                            val responseDefault = FetchEligibleCampaignsResponse.getDefaultInstance()
                            val responseMarshaller = InAppMessagingSdkServingGrpc.marshaller(responseDefault)
                            // Builds a unary descriptor that pairs protobuf marshallers made from
                            // the request and response default instances.
                            method = io.grpc.MethodDescriptor.newBuilder(requestMarshaller, responseMarshaller).setType(methodType)
                                .setFullMethodName(fullMethodName).setSampledToLocalTracing(true).build()
                            InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod = method
                        }
                    }
                }
                // A blocking unary call runs its callbacks on this executor, on the calling
                // thread. The loop keeps draining it until the future completes, so no other
                // thread ever completes it. (gRPC's stub kit, ClientCalls.blockingUnaryCall, is not on
                // the class path: its private executor and future are written here over grpc-api.)
                val executor = java.util.concurrent.LinkedBlockingQueue<Runnable>()
                // The call's executor option only queues callbacks. Nothing runs them until the
                // loop below takes them on this thread.
                val call = channel.newCall(method, deadlineOptions.withExecutor { executor.add(it) })
                val result: Any? = try {
                    val future = java.util.concurrent.CompletableFuture<Any?>()
                    var response: Any? = null
                    // onMessage keeps the latest message. On an OK status, onClose completes the
                    // future with that message; otherwise it fails the future with the status
                    // turned into an exception carrying the trailers.
                    call.start(object : io.grpc.ClientCall.Listener<FetchEligibleCampaignsResponse>() {
                        override fun onMessage(message: FetchEligibleCampaignsResponse) { response = message }
                        override fun onClose(status: io.grpc.Status, trailers: io.grpc.Metadata) {
                            if (status.isOk) future.complete(response) else future.completeExceptionally(status.asRuntimeException(trailers))
                        }
                    }, io.grpc.Metadata())
                    // Asks for up to two messages, then sends the single request and half-closes,
                    // as a unary call needs.
                    call.request(2)
                    call.sendMessage(request)
                    call.halfClose()
                    // Each pass blocks until a callback is queued, then runs it. The loop ends
                    // once onClose has completed the future.
                    while (!future.isDone) {
                        try {
                            executor.take().run()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            // Interruption cancels the call instead of abandoning it. The loop
                            // keeps draining until the cancellation's onClose completes the
                            // future.
                            call.cancel("Thread interrupted", e)
                        }
                    }
                    try {
                        future.get()
                    } catch (e: java.util.concurrent.ExecutionException) {
                        // Unwraps the failure so the caller gets the status exception raised in
                        // onClose, not the ExecutionException around it.
                        throw e.cause!!
                    }
                } catch (e: RuntimeException) {
                    // Any runtime exception or error cancels the call before it propagates.
                    call.cancel(null, e)
                    throw e
                } catch (e: Error) {
                    call.cancel(null, e)
                    throw e
                } finally {
                    // Restores the interrupt flag whether the call succeeded or threw, so callers
                    // still see the interruption.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                // Example: with now = 1,000,000 ms, an expiry is kept only if it lies between
                // 1,060,000 (one minute ahead) and 260,200,000 (three days ahead). An expiry of
                // 1,030,000 is too soon and gets replaced.
                var fetchResponse = result as FetchEligibleCampaignsResponse
                val expiration = fetchResponse.expirationEpochTimestampMillis
                val clock = apiClient.clock
                val now = clock.now()
                // The clock is read again for each bound, so the two limits come from slightly
                // different instants.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    val expirationAgain = fetchResponse.expirationEpochTimestampMillis
                    val nowAgain = clock.now()
                    if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                        return fetchResponse
                    }
                }
                // Expiry outside one minute to three days from now: fall back to one day from now.
                val responseBuilder = fetchResponse.toBuilder()
                val currentTime = clock.now()
                // With now = 1,000,000 ms, the stored expiry becomes 87,400,000.
                val fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + currentTime
                responseBuilder.setExpirationEpochTimestampMillis(fallbackExpiration)
                fetchResponse = responseBuilder.build()
                return fetchResponse
            }
            else -> {
                // The nullable casts let receiver and argument be null here. Only value must be a
                // Resource.
                return TopUpWalletViewModel.mapTopUpResource(
                    receiver as TopUpWalletViewModel?,
                    argument as Resources?,
                    value as Resource<*>
                )
            }
        }
    }

    /**
     * The returned string or object becomes the future's label. The completer itself is finished
     * by the branch's callback or, in kind 1, by whatever code later reads the stored reference.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                // ImageCapture.openTorch's resolver. CameraX 1.5.3 has no TakePictureState (torch-as-flash
                // runs inside camera2), so `argument`'s torch-opened flag has nowhere to be set.
                val imageCapture = receiver as ImageCapture
                // The future completes with null once enableTorch's result finishes, whether the
                // torch turned on or the request failed.
                val cameraControl: CameraControl = imageCapture.cameraControl
                cameraControl.enableTorch(true).addListener(
                    { completer.set(null) },
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                )
                return "openTorch"
            }
            1 -> {
                // Stores the completer for other code to finish. The future stays pending until
                // then.
                val completerReference = receiver as AtomicReference<Any?>
                val tag = argument as String?
                completerReference.set(completer)
                // A null tag still makes a label: "null-status".
                return tag + "-status"
            }
            2 -> {
                // TextureViewImplementation.tryToProvidePreviewSurface's resolver: the surface goes to the request,
                // whose result completes the future.
                val textureViewImpl = receiver as androidx.camera.view.TextureViewImplementation
                val surface = argument as Surface
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                // The request must already exist; a null mSurfaceRequest throws
                // NullPointerException before any surface is offered. The Consumer's result
                // completes the future on whichever thread reports it.
                textureViewImpl.mSurfaceRequest!!.provideSurface(
                    surface,
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor(),
                    androidx.core.util.Consumer { result -> completer.set(result) }
                )
                // The label reads mSurfaceRequest again, after the surface has been provided.
                return "provideSurface[request=" + textureViewImpl.mSurfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val deferred = receiver as Deferred<*>
                // The future completes when the Deferred does. `argument` serves only as the
                // label.
                // The ad-services kit's Deferred.asListenableFuture: a cancelled Deferred cancels the future, a failed
                // one fails it, otherwise the future gets its value.
                deferred.invokeOnCompletion { cause ->
                    if (cause != null) {
                        // On the JVM, Kotlin's cancellation exception is this type, so a cancelled
                        // Deferred gives a cancelled future rather than a failed one.
                        if (cause is java.util.concurrent.CancellationException) {
                            completer.setCancelled()
                        } else {
                            completer.setException(cause)
                        }
                    } else {
                        // getCompleted is valid here because the handler runs only after
                        // completion, and a null cause means success. If the Deferred has already
                        // finished, invokeOnCompletion runs the handler at once.
                        completer.set(deferred.getCompleted())
                    }
                }
                // The label is returned unchanged, so a null argument gives a null label.
                return argument
            }
        }
    }

    /**
     * Ignores kind. receiver must be the track selector's Parameters, and argument is the selected
     * audio language, which may be null.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: com.google.android.exoplayer2.source.TrackGroup,
        formatSupports: IntArray
    ): List<DefaultTrackSelector.TextTrackInfo> {
        // DefaultTrackSelector.selectTextTrack's factory: the group's text tracks rated against the parameters and
        // the selected audio language.
        return DefaultTrackSelector.TextTrackInfo.createForTrackGroup(
            rendererIndex,
            trackGroup,
            this.receiver as DefaultTrackSelector.Parameters,
            formatSupports,
            this.argument as String?
        )
    }

    /**
     * value is the listener being notified and receiver is the event time. Kinds 3 to 6 target
     * Media3 listeners; kinds 10 to 13 and every other kind target ExoPlayer 2 listeners.
     */
    override fun invoke(value: Any) {
        when (kind) {
            3 -> {
                val eventTime = receiver as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                (value as androidx.media3.exoplayer.analytics.AnalyticsListener).onDrmKeysLoaded(eventTime)
            }
            4 -> {
                val eventTime = receiver as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val playbackParameters = argument as androidx.media3.common.PlaybackParameters
                (value as androidx.media3.exoplayer.analytics.AnalyticsListener).onPlaybackParametersChanged(eventTime, playbackParameters)
            }
            5 -> {
                val eventTime = receiver as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val tracks = argument as androidx.media3.common.Tracks
                (value as androidx.media3.exoplayer.analytics.AnalyticsListener).onTracksChanged(eventTime, tracks)
            }
            6 -> {
                val eventTime = receiver as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
                val videoSize = argument as androidx.media3.common.VideoSize?
                val analyticsListener = value as androidx.media3.exoplayer.analytics.AnalyticsListener
                // A null size throws NullPointerException before either callback runs.
                analyticsListener.onVideoSizeChanged(eventTime, videoSize!!)
                // The listener then hears the size again in its older form (width, height,
                // rotation, pixel ratio).
                analyticsListener.onVideoSizeChanged(
                    eventTime,
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio
                )
            }
            10 -> {
                (value as com.google.android.exoplayer2.analytics.AnalyticsListener).onDeviceInfoChanged(
                    receiver as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                    argument as com.google.android.exoplayer2.DeviceInfo
                )
            }
            11 -> {
                (value as com.google.android.exoplayer2.analytics.AnalyticsListener).onAudioDecoderReleased(
                    receiver as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                    argument as String
                )
            }
            12 -> {
                (value as com.google.android.exoplayer2.analytics.AnalyticsListener).onAudioEnabled(
                    receiver as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                    argument as DecoderCounters
                )
            }
            13 -> {
                (value as com.google.android.exoplayer2.analytics.AnalyticsListener).onAudioSinkError(
                    receiver as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                    argument as Exception
                )
            }
            else -> {
                (value as com.google.android.exoplayer2.analytics.AnalyticsListener).onDownstreamFormatChanged(
                    receiver as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                    argument as com.google.android.exoplayer2.source.MediaLoadData
                )
            }
        }
    }

    /**
     * Runs inside the synchronization guard. Kind 8 returns a Boolean; every other kind writes
     * metrics and returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                // Uploader.logAndUpdateState's first critical section: whether events wait for the context.
                val uploader = receiver as com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
                val transportContext = argument as TransportContext
                return uploader.eventStore.hasPendingEventsFor(transportContext)
            }
            else -> {
                // Uploader.logAndUpdateState's critical section over the dropped-event counts.
                val uploader = receiver as com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
                val counts = argument as Map<*, *>
                for (entry in counts.entries) {
                    // Each value must be an Int and each key a String or null. Every entry is
                    // recorded as INVALID_PAYLOD drops, with its count widened to Long.
                    val count = (entry.value as Int).toLong()
                    val reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String?
                    uploader.clientHealthMetricsStore.recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Ignores kind and forwards the option, the activity and the clicked item. The returned
     * Boolean tells the popup menu whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val option = receiver as PaymentOption?
        return PaymentOptionsActivity.onPaymentOptionMenuItemClick(argument as PaymentOptionsActivity?, option, item)
    }

    /**
     * Ignores kind: a retry tap goes straight to the view holder's listener.
     */
    override fun onRetryClicked() {
        (receiver as CommonsLoadMoreViewHolder).listener.retry()
    }

    /**
     * Each branch asks its view model to refresh, then clears the spinner as soon as that call
     * returns.
     */
    override fun onRefresh() {
        when (kind) {
            21 -> {
                val fragment = receiver as HPProfileFragment
                val refreshView: SwipeRefreshLayout = argument as HPRefreshView
                // Only the profile refresh passes false; the cart and semi-serviceable refreshes
                // take no argument.
                fragment.viewModel.refresh(false)
                refreshView.isRefreshing = false
            }
            22 -> {
                val hpCartActivityV4 = receiver as HPCartActivityV4
                val hpRefreshView: SwipeRefreshLayout = argument as HPRefreshView
                val viewModel: HPCartV4VM = hpCartActivityV4.viewModel
                viewModel.refresh()
                hpRefreshView.isRefreshing = false
            }
            else -> {
                val fragment = receiver as HPSemiServiceableFragment
                val refreshView: SwipeRefreshLayout = argument as HPRefreshView
                val viewModel: HPSemiServiceableViewModel = fragment.viewModel
                viewModel.refresh()
                refreshView.isRefreshing = false
            }
        }
    }

    /**
     * Kind 16 stores a response in the campaign cache, and a null argument sets the cache to null.
     * Kind 17 handles a dismissal. Every other kind caches a rate limit.
     */
    override fun run() {
        when (kind) {
            16 -> {
                (receiver as com.google.firebase.inappmessaging.internal.CampaignCacheClient).cachedResponse = argument as FetchEligibleCampaignsResponse?
            }
            17 -> {
                // DisplayCallbacksImpl.messageDismissed's action: the metrics client logs the dismissal (not for a
                // test message) and tells the app's dismissal listeners.
                val displayCallbacks = receiver as com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
                val dismissType = argument as com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType?
                val metricsLogger = displayCallbacks.metricsLoggerClient
                val message = displayCallbacks.inAppMessage
                // Test messages skip the metrics log but still reach the dismissal listeners
                // below.
                if (!message.campaignMetadata.isTestMessage) {
                    val idTask = metricsLogger.firebaseInstallations.id
                    val successListener = com.google.android.gms.tasks.OnSuccessListener<String> { installationId ->
                        metricsLogger.logDismissEntry(message, installationId, dismissType)
                    }
                    // The log entry is written only after the installation id task succeeds, on
                    // the metrics client's blocking executor. A failed id task logs nothing.
                    idTask.addOnSuccessListener(metricsLogger.blockingExecutor, successListener)
                }
                // Each registered dismissal listener is notified with the message and dismiss
                // type, on its own executor or, when it has none, on the manager's callback
                // executor.
                val listenerManager = metricsLogger.developerListenerManager
                val iterator = listenerManager.registeredDismissListeners.values.iterator()
                while (iterator.hasNext()) {
                    val registeredListener = iterator.next()
                    var executor = registeredListener.executor
                    if (executor == null) {
                        executor = listenerManager.callbackExecutor
                    }
                    executor.execute(androidx.camera.camera2.internal.h_2(13, registeredListener, message, dismissType))
                }
            }
            else -> {
                val rateLimiter = receiver as com.google.firebase.inappmessaging.internal.RateLimiterClient
                val limit = argument as RateLimit
                // Wraps the limit in a Maybe that emits it, so the cache holds this limit.
                rateLimiter.cachedRateLimts = Maybe.just(limit)
            }
        }
    }
}
