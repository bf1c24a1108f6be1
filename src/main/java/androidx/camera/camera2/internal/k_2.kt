/*
 * Gathers single-method callbacks from camera, media, Firebase, RxJava, fragment and accessibility
 * APIs into one class, each instance carrying a target object and a kind number. Each interface
 * method casts target to the object it acts on. Where one method serves several callbacks, it
 * branches on kind, and any kind with no branch of its own takes the else branch. No state is kept
 * beyond the two constructor fields. A kind paired with a target of the wrong type fails with
 * ClassCastException only when the callback fires. Several branches take the target's own lock
 * before they touch its shared fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.internal

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Context
import android.database.Cursor
import android.graphics.RectF
import android.os.Bundle
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.action.PhotoPickedAction
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.ui.viewinteractions.InAppUpdateManager
import com.application.services.partner.ui.viewinteractions.UpdateState
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.limit
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.uikit.snippet.ImageInputItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.firebase.messaging.FirebaseMessaging
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import io.reactivex.Maybe

import java.io.File
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

// Two shrunk supertypes the class defines no method of (com.airbnb.lottie.network.c_2, LoginClient.d_2:
// interfaces whose methods the shrinker removed as never called here) are left out, as in q; so is datatransport's
// package-private SQLiteEventStore.Function (a class outside its package that implements it fails to load), whose
// apply stays as a plain method.
class k_2(
    val target: Any?,
    val kind: Int,
) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    CameraBurstCaptureCallback.CaptureSequenceCallback,
    androidx.media3.common.util.ListenerSet.Event<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    androidx.fragment.app.FragmentResultListener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.source.rtsp.RtpDataLoadable.EventListener,
    AccessibilityViewCommand,
    androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SuccessContinuation<Any?, Void>,
    androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    com.google.firebase.components.ComponentFactory<Any?>,
    io.reactivex.functions.Predicate<Any?> {

    // Each callback casts `target` to the type it works on; where several callbacks share
    // one method, `kind` selects which of them this instance stands for.
    override fun apply(cornerSize: com.google.android.material.shape.CornerSize): com.google.android.material.shape.CornerSize {
        val bounds = target as RectF
        // Any size that is not already relative becomes a relative size holding its value for these bounds
        // divided by the shorter side. For example, 20 on a 200x100 rect gives 0.2. A zero-width
        // or zero-height rect divides by zero and yields Infinity or NaN.
        val isCornerSizeAbsolute = !(cornerSize is com.google.android.material.shape.RelativeCornerSize)
        // A size that is already relative is returned unchanged, so running this operator twice on
        // the same size does not scale it a second time.
        if (isCornerSizeAbsolute) {
            val minDimension = Math.min(bounds.width(), bounds.height()).toFloat()
            // getCornerSize with the bounds gives the absolute size in pixels, and dividing it by
            // the shorter side turns that into a fraction.
            return com.google.android.material.shape.RelativeCornerSize(cornerSize.getCornerSize(bounds) / minDimension)
        }
        return cornerSize
    }
    /**
     * Both branches only assign a cache field on the target, and neither returns a value.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // For kind 0, only the response is stored. For other kinds, the RateLimit is kept
            // wrapped by Maybe.just.
            0 -> (target as com.google.firebase.inappmessaging.internal.CampaignCacheClient).cachedResponse = t as FetchEligibleCampaignsResponse
            else -> {
                val thiz = target as com.google.firebase.inappmessaging.internal.RateLimiterClient
                // The cast to a non-null type throws if t is null, so Maybe.just is never reached
                // with null.
                val response = t as RateLimit
                thiz.cachedRateLimts = Maybe.just(response)
            }
        }
    }
    /**
     * Both branches read the cursor to its end and return null. Kind 18 groups rows into a map,
     * and every other kind records dropped events on the store.
     */
    fun apply(t: Any?): Any? {
        when (kind) {
            18 -> {
                // The target map is filled in place, so entries already present are kept and new
                // metadata is added to them.
                val toReturn = target as MutableMap<Long, MutableSet<Any?>>
                val cursor = t as Cursor
                while (cursor.moveToNext()) {
                    // Column 0 holds the batch id, and columns 1 and 2 make up the metadata pair.
                    // For example, two rows with batch id 5 end up in one set under key 5.
                    val batchId = cursor.getLong(0)
                    var set = toReturn[batchId]
                    // A set is created only the first time a batch id appears, and later rows of
                    // that batch reuse it.
                    if (set == null) {
                        set = HashSet()
                        toReturn[batchId] = set
                    }
                    set.add(com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> {
                val the = target as com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
                val records = t as Cursor
                while (records.moveToNext()) {
                    val id = records.getInt(0)
                    val backendName = records.getString(1)
                    // Each row gives exactly one drop record with reason MAX_RETRIES_REACHED. The
                    // int id from column 0 is widened to Long, and column 1 supplies the backend
                    // name.
                    the.recordLogEventDropped(id.toLong(), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, backendName)
                }
                return null
            }
        }
    }
    /**
     * In both branches result is a Boolean. Kind 13 reads it as the answer to a Bluetooth
     * permission request, and every other kind reads it as the outcome of a camera capture.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            13 -> {
                val that = target as NotificationsFragment
                val isRequestGranted = result as Boolean
                if (isRequestGranted) {
                    // This call is reached only when the grant is true, so updateBluetoothToggle
                    // always receives true here.
                    that.updateBluetoothToggle(isRequestGranted)
                } else {
                    // context is null when the fragment is not attached, and then no toast is
                    // shown.
                    val context = that.context
                    if (context != null) {
                        // The message text comes from ResourceUtils2.mContext. The fragment's
                        // context is used only to show the toast.
                        val message = ResourceUtils2.mContext.resources.getString(R.string.enable_bluetooth)
                        ViewUtils2.showToast(context, message)
                    }
                }
            }
            else -> {
                val thiz = target as SelectPhotoFragment
                val isSuccess = result as Boolean
                if (isSuccess) {
                    val resultBundle = Bundle()
                    // If cameraFile is null, a null path is stored, and onFragmentResult skips
                    // results whose path is null.
                    resultBundle.putString("arg_photo_path", thiz.cameraFile?.absolutePath)
                    // -1 is the value onFragmentResult requires before it reads the path, so it
                    // marks this result as a success.
                    resultBundle.putInt("operation_result", -1)
                    // This request key matches the one onFragmentResult handles. The result goes
                    // to the parent fragment manager, where the listener is registered.
                    thiz.parentFragmentManager.setFragmentResult("pick_photo_request", resultBundle)
                    // viewLifecycleOwner throws IllegalStateException if the fragment has no view
                    // at this point.
                    val viewLifecycleOwner = thiz.viewLifecycleOwner
                    // The coroutine is bound to the view's lifecycle and is cancelled when that
                    // lifecycle is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = com.application.services.partner.utils.photoshoot.ui.fragment.b0(thiz, null)
                    )
                } else {
                    val context = thiz.context
                    if (context != null) {
                        val msg = ResourceUtils2.mContext.resources.getString(R.string.image_capture_cancelled)
                        ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, msg)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 completes a future with a single image. Every other kind drains images into a
     * metadata reader.
     */
    override fun onImageAvailable(image: androidx.camera.core.impl.ImageReaderProxy) {
        when (kind) {
            0 -> {
                val completer = target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                try {
                    // acquireLatestImage returns the newest queued image and discards any older
                    // ones.
                    val captureImage = image.acquireLatestImage()
                    if (captureImage != null) {
                        // set returns false when the completer was already completed or cancelled.
                        // The image is then closed so it does not keep holding a reader buffer.
                        if (!completer.set(captureImage)) {
                            captureImage.close()
                        }
                    } else {
                        // A null image and an IllegalStateException from the acquire both fail the
                        // completer, so it always gets completed.
                        completer.setException(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.setException(e)
                }
            }
            else -> {
                val reader = target as androidx.camera.core.MetadataImageReader
                val lock = reader.mLock
                // Everything below runs under the reader's lock and is skipped once the reader is
                // closed.
                synchronized(lock) {
                    // After the reader is closed, this callback acquires nothing and leaves the
                    // images in the source reader.
                    if (!reader.mClosed) {
                        var numImages = 0
                        // Drain available images until none is left or the reader's limit is reached.
                        do {
                            var imageProxy: androidx.camera.core.ImageProxy? = null
                            try {
                                // acquireNextImage returns null when no image is queued, and that
                                // null ends the loop.
                                imageProxy = image.acquireNextImage()
                            } catch (e: IllegalStateException) {
                                // A failed acquire is only logged. imageProxy stays null, so the
                                // loop stops on this pass.
                                androidx.camera.core.Logger.d("MetadataImageReader", "Failed to acquire next image.", e)
                            }
                            // For example, with maxImages 4 and six images queued, the loop stops
                            // after acquiring four, and the other two stay queued.
                            if (imageProxy != null) {
                                numImages++
                                val imageProxy2 = imageProxy
                                val tag = imageProxy2.imageInfo.timestamp
                                // Each image is stored under its timestamp, and the matching
                                // runs after every insert rather than once at the end.
                                reader.mPendingImages.put(tag, imageProxy2)
                                reader.matchImages()
                            }
                        } while (imageProxy != null && numImages < image.maxImages)
                    }
                }
            }
        }
    }

    override fun handle(deferred: com.google.firebase.inject.Provider<Any?>) {
        // AnalyticsDeferredProxy.init's handler: once analytics is there, Crashlytics subscribes to its events and
        // takes its breadcrumb source and blocking event logger from them.
        val thiz = target as AnalyticsDeferredProxy
        val logger = com.google.firebase.crashlytics.internal.Logger.getLogger()
        logger.d("AnalyticsConnector now available.")
        // At this point the provider has a value, so get returns the analytics connector.
        val connector = deferred.get() as com.google.firebase.analytics.connector.AnalyticsConnector
        // The origin logger wraps the connector, and the blocking logger below sends events
        // through it.
        val originLogger = com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger(connector)
        val listener = com.google.firebase.crashlytics.CrashlyticsAnalyticsListener()
        // A non-null handle means the listener was registered. A null handle takes the warning
        // branch, and no receiver or logger is set.
        if (AnalyticsDeferredProxy.subscribeToAnalyticsEvents(connector, listener) != null) {
            logger.d("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver()
            // The blocking logger is built with a timeout of 500 milliseconds.
            val blockingLogger = com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger(
                originLogger, 500, java.util.concurrent.TimeUnit.MILLISECONDS
            )
            synchronized(thiz) {
                // Handlers already collected in breadcrumbHandlerList are copied to the new
                // receiver before it becomes the breadcrumb source.
                for (handler in thiz.breadcrumbHandlerList) breadcrumbReceiver.registerBreadcrumbHandler(handler)
                listener.setBreadcrumbEventReceiver(breadcrumbReceiver)
                listener.setCrashlyticsOriginEventReceiver(blockingLogger)
                thiz.breadcrumbSource = breadcrumbReceiver
                // The field (its getter hides it from Kotlin) is set by reflection.
                AnalyticsDeferredProxy::class.java.getDeclaredField("analyticsEventLogger").apply { isAccessible = true }
                    .set(thiz, blockingLogger)
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun onRefresh() {
        val thiz = target as ManageContactDetailsFragment
        // The page reads its contact details again.
        thiz.viewModel.fetchContactDetails()
    }

    /**
     * Runs as the guard's critical section and returns whatever cleanUp returns.
     */
    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
    }

    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val thiz = target as BottomSheetDragHandleView
        // child and arguments are not used. The return value reports whether the drag handle
        // expanded or collapsed the sheet.
        return thiz.expandOrCollapseBottomSheetIfPossible()
    }

    /**
     * Each branch passes the completer to code that completes it later. The returned string serves
     * only as a label for the future.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                // Camera2CameraControlImpl.triggerAf's resolver (l_2 0 runs the focus control's triggerAf).
                val thiz = target as Camera2CameraControlImpl
                val completionTask = l_2(0, thiz, completer)
                // The work is posted to the control's executor instead of running on the caller's
                // thread.
                thiz.mExecutor.execute(completionTask)
                return "triggerAf"
            }
            1 -> {
                // Camera2CameraImpl.release's resolver; its posted body (the absent merged
                // asynclayoutinflater.view.c_2 5) propagates releaseInternal's future to the completer.
                val thiz = target as Camera2CameraImpl
                val completionTask = Runnable {
                    androidx.camera.core.impl.utils.futures.Futures.propagate(thiz.releaseInternal(), completer as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>)
                }
                // releaseInternal is called on the camera's executor, not on the thread that
                // requested the release.
                thiz.mExecutor.execute(completionTask)
                // getAndIncrement gives each release its own label. For example, a counter at 0
                // yields Release[request=0] and leaves the counter at 1.
                return "Release[request=" + thiz.mReleaseRequestCount.getAndIncrement() + "]"
            }
            else -> {
                val atomicReference = target as AtomicReference<Any?>
                // The completer is only stored here. Whatever reads this reference later has to
                // complete it, or the future stays pending.
                atomicReference.set(completer)
                return "startRecording"
            }
        }
    }

    override fun create(componentContainer: com.google.firebase.components.ComponentContainer): Any? {
        when (kind) {
            // Kind 0 returns the captured target itself, so every lookup gets that same instance.
            0 -> return target
            1 -> return (target as CrashlyticsRegistrar).buildCrashlytics(componentContainer)
            else -> {
                // The qualifier chooses which registered executor the heartbeat controller
                // receives.
                val executorQualifier = target as com.google.firebase.components.Qualified<Executor>
                // The controller is built from the container's Context, the app's persistence key,
                // the set of heartbeat consumers, a provider for the user-agent publisher, and the
                // qualified executor.
                return com.google.firebase.heartbeatinfo.DefaultHeartBeatController(
                    componentContainer.get(Context::class.java),
                    componentContainer.get(com.google.firebase.FirebaseApp::class.java).persistenceKey,
                    componentContainer.setOf(com.google.firebase.heartbeatinfo.HeartBeatConsumer::class.java),
                    componentContainer.getProvider(com.google.firebase.platforminfo.UserAgentPublisher::class.java),
                    componentContainer.get(executorQualifier)
                )
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            11 -> {
                val thiz = target as ZFBEditContactDetailsFragment
                when {
                    // Any operation_result other than -1 is ignored. That includes a missing key,
                    // because getInt then returns 0.
                    result.getInt("operation_result") != -1 -> { /* no-op */ }
                    else -> when (requestKey) {
                        "pick_photo_request" -> {
                            val photoPath = result.getString("arg_photo_path")
                            // A null path is dropped and nothing is reported.
                            if (photoPath != null) {
                                val viewModel = thiz.viewModel
                                // The view model can be null, and in that case the picked photo is
                                // ignored.
                                if (viewModel != null) {
                                    val file = File(photoPath)
                                    viewModel.viewModelScope.launch(
                                        block = com.application.services.partner.screens.contactdetailszfb.viewmodel.a0(viewModel, file, null)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val thiz = target as EditContactDetailsFragment
                when {
                    result.getInt("operation_result") != -1 -> { /* no-op */ }
                    else -> when (requestKey) {
                        "pick_photo_request" -> {
                            val photoPath = result.getString("arg_photo_path")
                            if (photoPath != null) {
                                val viewModel = thiz.viewModel
                                // pendingImageInput pairs an image item with its index. Both the
                                // pair and its item must be present for the action to be posted.
                                val pending = viewModel.pendingImageInput
                                if (pending != null) {
                                    val image = pending.first as ImageInputItem?
                                    if (image != null) {
                                        // The index is read as any Number, so either an Int or a
                                        // Long works.
                                        val index = (pending.second as Number).toInt()
                                        viewModel.actions.post(PhotoPickedAction(photoPath, image, index))
                                        // The pending input is cleared only after posting. A later
                                        // result that arrives without a new pending input then
                                        // does nothing.
                                        viewModel.pendingImageInput = null
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each kind notifies one listener p1 of a single change, using the value captured in target or
     * read from it.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            5 -> {
                // ExoPlayerImpl.updateAvailableCommands's event (its setPlaylistMetadata event has the same shape;
                // only this one is reached whatever the app calls, so only it outlives shrinking).
                val thiz = target as androidx.media3.exoplayer.ExoPlayerImpl
                (p1 as Player.Listener).onAvailableCommandsChanged(thiz.availableCommands)
            }
            6 -> {
                // The cue list is captured once in target, so every listener notified by this
                // event receives the same list.
                val cues = target as List<androidx.media3.common.text.Cue>
                (p1 as Player.Listener).onCues(cues)
            }
            7 -> {
                val cueGroup = target as androidx.media3.common.text.CueGroup
                (p1 as Player.Listener).onCues(cueGroup)
            }
            8 -> {
                val playbackParameters = target as androidx.media3.common.PlaybackParameters
                (p1 as Player.Listener).onPlaybackParametersChanged(playbackParameters)
            }
            20 -> {
                // ExoPlayerImpl.ComponentListener.onMetadata's media metadata event (its one instance lambda): the
                // player's (javac's this$0, read by reflection) metadata.
                val componentListener = target as com.google.android.exoplayer2.ExoPlayerImpl.ComponentListener
                val player = componentListener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }
                    .get(componentListener) as com.google.android.exoplayer2.ExoPlayerImpl
                (p1 as com.google.android.exoplayer2.Player.Listener).onMediaMetadataChanged(player.mediaMetadata)
            }
            else -> (p1 as com.google.android.exoplayer2.Player.Listener).onVideoSizeChanged(
                target as com.google.android.exoplayer2.video.VideoSize
            )
        }
    }

    // These two are not shared between several callbacks, so they don't look at `kind`.
    override fun logEvent(bytes: ByteArray) {
        // The bytes are wrapped as a data event and sent through the target transport. This method
        // does not look at kind.
        val request = com.google.android.datatransport.Event.ofData(bytes)
        (target as com.google.android.datatransport.runtime.TransportImpl<ByteArray>).send(request)
    }
    override fun onCaptureSequenceCompletedOrAborted(session: android.hardware.camera2.CameraCaptureSession, sequenceId: Int, isAborted: Boolean) {
        // CaptureSession.issueBurstCaptureRequest's sequence callback.
        val thiz = target as CaptureSession
        // The state check and the reissue run under the session lock.
        val lockKey = thiz.mSessionLock
        synchronized(lockKey) {
            when (thiz.mState) {
                // The repeating request is issued again only when the state is OPENED, checked under the
                // session lock so it cannot change mid-check.
                CaptureSession.State.OPENED -> thiz.issueRepeatingCaptureRequests(thiz.mSessionConfig)
                else -> {}
            }
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val thiz = target as InAppUpdateManager
                // The stored update flag is cleared before the state is set to FAILED.
                AppPreferences.storeBoolean("is_app_update_available", false)
                thiz.setUpdateState(UpdateState.FAILED)
                // The parameters are the user id, the exception message shortened by limit, and
                // the label onFailure. A null message leaves a null entry.
                val params = arrayOf<String?>(
                    AppPreferences.getUserId(),
                    e.message?.limit(),
                    "onFailure"
                )
                val eventName = "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE"
                AnalyticsEvent2(eventName, params).send()
            }
            else -> {
                // FIAM's task-to-Maybe failure listener: the error, then completion, in this order.
                val thiz = target as io.reactivex.internal.operators.maybe.MaybeCreate.Emitter<Any?>
                thiz.onError(e)
                thiz.onComplete()
            }
        }
    }
    /**
     * Kinds 0 and 1 behave the same way: each passes the result to the stored function and
     * discards what it returns.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            0 -> {
                val func = target as kotlin.jvm.functions.Function1<Any?, Any?>
                func.invoke(p0)
            }
            1 -> {
                val func = target as kotlin.jvm.functions.Function1<Any?, Any?>
                func.invoke(p0)
            }
            else -> {
                val thiz = target as FirebaseMessaging
                // p0 is the TopicsSubscriber produced by the task this listener is attached to.
                val messenger = p0 as com.google.firebase.messaging.TopicsSubscriber
                // The topic sync starts only while auto-init is enabled. Otherwise the subscriber is left alone.
                if (thiz.autoInit.isEnabled()) {
                    messenger.startTopicsSyncIfNecessary()
                }
            }
        }
    }
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val thiz0 = target as SearchBar
        // Touch-mode focus follows touch exploration: it is on while exploration is enabled and
        // off otherwise.
        thiz0.setFocusableInTouchMode(enabled)
    }
    override fun onTransportReady(
        transport: String,
        channel: com.google.android.exoplayer2.source.rtsp.RtpDataChannel
    ) {
        // RtspMediaPeriod.RtpLoadInfo's loadable listener (exoplayer-rtsp is not served: stubs' stand-in): the
        // transport is kept, an interleaved (TCP) channel is registered with the client, and the tracks are set
        // up once every track has its transport.
        val loadInfo = target as com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.RtpLoadInfo
        loadInfo.transport = transport
        // This listener is non-null only for an interleaved channel. Only then is the channel
        // registered and TCP use recorded.
        val interleavedListener = channel.interleavedBinaryDataListener
        if (interleavedListener != null) {
            loadInfo.period().rtspClient.registerInterleavedDataChannel(channel.localPort, interleavedListener)
            // The flag is set on the period as a whole, so one interleaved track marks the period
            // as using RTP over TCP.
            loadInfo.period().isUsingRtpTcp = true
        }
        // maybeSetupTracks is called after every transport report, not only after the last one.
        loadInfo.period().maybeSetupTracks()
    }
    override fun test(t: Any): Boolean {
        val manager = target as com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
        val content = t as ThickContent
        val startTime: Long
        val endTime: Long
        when {
            // On a test device every campaign passes without a time check.
            manager.testDeviceHelper.isDeviceInTestMode() -> {
                return true
            }
            // The start and end times come from whichever payload the campaign carries.
            content.getPayloadCase() == ThickContent.PayloadCase.VANILLA_PAYLOAD -> {
                startTime = content.getVanillaPayload().getCampaignStartTimeMillis()
                endTime = content.getVanillaPayload().getCampaignEndTimeMillis()
            }
            content.getPayloadCase() == ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD -> {
                startTime = content.getExperimentalPayload().getCampaignStartTimeMillis()
                endTime = content.getExperimentalPayload().getCampaignEndTimeMillis()
            }
            else -> {
                // A campaign whose payload is neither case is rejected even when the clock is
                // within range.
                return false
            }
        }
        val currentTime = manager.clock.now()
        // Both bounds are strict. For example, with start 1000 and end 2000, a clock of 1500
        // passes, while exactly 1000 or 2000 fails.
        return currentTime > startTime && currentTime < endTime
    }
    override fun then(result: Any?): Task<Void> {
        val thiz0 = target as String
        val thiz = result as com.google.firebase.messaging.TopicsSubscriber
        val topicMessage = com.google.firebase.messaging.TopicOperation("S", thiz0)
        val syncTask = thiz.store
        // The operation is added to the store's queue under the store's own lock. The message is
        // queued only after that.
        synchronized(syncTask) {
            // Only the serialized form of the operation is added to the queue.
            syncTask.topicOperationsQueue.add(topicMessage.serializedString)
        }
        val deferred = TaskCompletionSource<Void>()
        // The completion source is registered for this operation before the sync starts, so a sync
        // that finishes quickly can still find and complete it.
        thiz.addToPendingOperations(topicMessage, deferred)
        val task = deferred.getTask()
        // The returned task completes only when deferred is set for this message, not when the
        // sync start returns.
        thiz.startTopicsSyncIfNecessary()
        // The caller receives the pending task, not the result of the sync start.
        return task
    }
}
