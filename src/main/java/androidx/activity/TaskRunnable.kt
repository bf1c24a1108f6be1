@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.LiveData
import androidx.room.RoomTrackingLiveData
import androidx.work.CoroutineWorker
import com.airbnb.lottie.LottieDrawable
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.identity.auth.device.authorization.ServiceConnectionState
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.utils.aerobar.AerobarContainerView
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.databinding.RoundImageTagTextBinding
import com.facebook.GraphRequest
import java.io.InputStream

/**
 * One Runnable for many small jobs: taskId picks the job, and target must have the type that job
 * casts it to.
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        // Ids not listed, 10 included, fall to the last branch and need a DashMediaSource target;
        // a target of another type fails with ClassCastException.
        when (taskId) {
            0 -> invalidateMenu2()
            1 -> runPendingCallback()
            2 -> finishReopening()
            3 -> updateSurface()
            4 -> runTask()
            5 -> stopRecording()
            6 -> showProgressDelayed()
            7 -> retryFontLoad()
            8 -> refreshLiveData()
            9 -> releaseSource()
            // media3 PlayerControlViewLayoutManager's hideControllerRunnable (its private hideController: the
            // controls' state becomes UX_STATE_NONE_VISIBLE, 2); the class is package-private.
            11 -> callPrivate("androidx.media3.ui.PlayerControlViewLayoutManager", "hideController", target)
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as RoomTrackingLiveData<Any?>

                // register the invalidation observer only once
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    liveData.database.invalidationTracker.addWeakObserver(liveData.observer)
                }

                // Only one run at a time gets past the compareAndSet on computing; a concurrent run
                // returns at once and leaves the work to the run that holds it.
                while (true) {
                    var didCompute: Boolean
                    val isComputing = liveData.computing
                    if (!isComputing.compareAndSet(false, true)) {
                        return
                    }
                    didCompute = false
                    var value: Any? = null
                    try {
                        // Each pass clears q and recomputes, so several sets of q while o.call()
                        // runs collapse into one published value.
                        while (true) {
                            val queryTask = liveData.invalid
                            if (queryTask.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call()
                                    didCompute = true
                                    continue
                                } catch (e: Exception) {
                                    // A checked exception from o.call() is rethrown unchecked; the
                                    // outer catch still releases r first, so a later run can
                                    // compute again.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (didCompute) {
                                // LiveData.postValue is protected, so it is called by reflection.
                                LiveData::class.java.getDeclaredMethod("postValue", Any::class.java)
                                    .apply { isAccessible = true }.invoke(liveData, value)
                            }
                            // r is released only after j(value) publishes, so no second run can
                            // publish in between.
                            isComputing.set(false)
                            break
                        }
                        // If q was set after the last check but before r was released, the run
                        // that set it may already have returned on the busy r, so this run loops
                        // again to pick it up.
                        if (didCompute && liveData.invalid.get()) {
                            continue
                        }
                    } catch (th: Throwable) {
                        isComputing.set(false)
                        throw th
                    }
                    return
                }
            }
            13 -> {
                // CoroutineWorker's listener on its result future (work 2.7): a cancelled future cancels the
                // worker's job. The served work 2.10 keeps neither field (its launchFuture cancels its own job),
                // so the old fields are reached by their library names through reflection.
                val cw = target as CoroutineWorker
                fun field(name: String) = CoroutineWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(cw)
                if ((field("future") as java.util.concurrent.Future<*>).isCancelled) {
                    (field("job") as kotlinx.coroutines.Job).cancel(null)
                }
            }
            // WorkManager DelayMetCommandHandler's posted stopWork (private; of its two posted methods, startWork
            // and stopWork, which one the shrunk call is is a guess).
            14 -> callPrivate("androidx.work.impl.background.systemalarm.DelayMetCommandHandler", "stopWork", target)
            15 -> {
                val inputStream = target as InputStream
                com.airbnb.lottie.utils.Utils.closeQuietly(inputStream)
            }
            16 -> {
                val ld = target as LottieDrawable
                val callback = ld.callback
                // Without an attached callback the invalidation is skipped.
                if (callback != null) {
                    callback.invalidateDrawable(ld)
                }
            }
            17 -> {
                val activity = target as APayBrowserActivity
                // isCancelled is set before the cancel result is posted to the UI thread; nothing happens
                // if the activity is finishing or the status is no longer UNINITIATED.
                if (!activity.isFinishing && ThirdPartyAuthorizationHelper.serviceStatus == ServiceConnectionState.UNINITIATED) {
                    activity.isCancelled = true
                    activity.runOnUiThread { activity.finishWithStatus("OPERATION_CANCELLED") }
                }
            }
            18 -> {
                val dialog = target as BoxDialog
                val owner = dialog.ownerActivity
                // Dismissing is skipped when the dialog has no owner, the owner is finishing, or
                // the dialog is not showing.
                if (owner != null && !owner.isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            19 -> {
                val sheet = target as ValueSelectBottomSheet
                val binding = sheet.binding
                // A null binding passes null to onContentViewReady rather than skipping the call.
                sheet.onContentViewReady(binding?.constraintRoot())
            }
            20 -> {
                val container = target as AerobarContainerView
                val binding = container.viewBinding
                if (binding != null) {
                    val viewPager = binding.aerobarViewpager
                    if (viewPager != null) {
                        val currentItem = viewPager.currentItem
                        val adapter = container.adapter
                        // With 4 items the pages go 0, 1, 2, 3, 0; with no adapter itemCount is 0,
                        // the wrap test never matches and the pager just advances.
                        val itemCount = adapter?.getItemCount() ?: 0
                        // wrap around to the first page after the last one
                        viewPager.setCurrentItem(if (currentItem == itemCount - 1) 0 else viewPager.currentItem + 1, true)
                    }
                }
            }
            21 -> {
                val fragment = target as SelectPhotoFragment
                val args = fragment.getArguments()
                // The system camera is used only when arguments exist, use_system_camera is true
                // and cameraUri is set; every other case opens the camera fragment.
                if (args == null || !args.getBoolean("use_system_camera")) {
                    fragment.openCauserFragment()
                } else {
                    val uri = fragment.cameraUri
                    if (uri != null) {
                        fragment.takePictureLauncher.launch(uri)
                    } else {
                        fragment.openCauserFragment()
                    }
                }
            }
            22 -> {
                val binding = target as RoundImageTagTextBinding
                val view = binding.topLeftTag
                // Null layout params throw here instead of being replaced.
                val params = view.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                val tag = binding.topLeftTag
                // make the tag square, using its larger measured side
                var height = tag.getMeasuredHeight()
                val width = tag.getMeasuredWidth()
                if (height < width) {
                    height = width
                }
                // A tag measured 40 wide and 60 high becomes 60 by 60.
                params.height = height
                params.width = height
                view.setLayoutParams(params)
            }
            // AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint's executor
            // body (its private lambda): the request's app events, transformed for the conversions API gateway, are
            // queued and sent in batches of ten.
            23 -> callPrivate(
                "com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests",
                "transformGraphRequestAndSendToCAPIGEndPoint\$lambda-0", null, GraphRequest::class.java to target as GraphRequest
            )
            // CodelessManager.checkCodelessSession's executor body (its private lambda): the app-indexing session
            // request for the app id, whose answer turns codeless indexing on or off.
            24 -> callPrivate(
                "com.facebook.appevents.codeless.CodelessManager", "checkCodelessSession\$lambda-1", null,
                String::class.java to target as String
            )
            // Facebook's FacebookWebFallbackDialog.cancel's posted body (its private lambda: the web dialog's own cancel).
            25 -> callPrivate("com.facebook.internal.FacebookWebFallbackDialog", "cancel\$lambda-0", null,
                Class.forName("com.facebook.internal.FacebookWebFallbackDialog") to target)
            // exoplayer2 AsynchronousMediaCodecCallback.flush's posted onFlushCompleted (private; a guess: the
            // package's one posted runnable on its own instance).
            26 -> callPrivate("com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecCallback", "onFlushCompleted", target)
            // exoplayer2 RequirementsWatcher.NetworkCallback.postCheckRequirements's posted body (its private lambda:
            // while the callback is registered, its watcher checks the requirements).
            27 -> callPrivate("com.google.android.exoplayer2.scheduler.RequirementsWatcher\$NetworkCallback",
                "lambda\$postCheckRequirements\$0", target)
            // exoplayer2 ProgressiveMediaPeriod's onContinueLoadingRequestedRunnable (its private lambda: unless
            // released, the period's callback hears that it may continue loading).
            28 -> callPrivate("com.google.android.exoplayer2.source.ProgressiveMediaPeriod", "lambda\$new\$0", target)
            // exoplayer2 DashMediaSource's simulateManifestRefreshRunnable (its private lambda: processManifest(false)).
            else -> callPrivate("com.google.android.exoplayer2.source.dash.DashMediaSource", "lambda\$new\$0", target)
        }
    }

    private fun invalidateMenu2() = (target as ComponentActivity).invalidateMenu()

    // ComponentActivity's ReportFullyDrawnExecutorApi16Impl: its posted run of the pending runnable (package-private,
    // as this file's package).
    private fun runPendingCallback() {
        with(target as ComponentActivity.ReportFullyDrawnExecutorApi16Impl) {
            // mRunnable runs at most once: it is cleared right after running, and stays in place only if
            // run() throws.
            mRunnable?.run()
            mRunnable = null
        }
    }

    // Camera2CameraImpl.StateCallback.ScheduledReopen's executor body (its private lambda): unless cancelled, the
    // camera, still reopening, tries to open its device again.
    private fun finishReopening() = callPrivate(
        "androidx.camera.camera2.internal.Camera2CameraImpl\$StateCallback\$ScheduledReopen", "lambda\$run\$0", target
    )

    // SynchronizedCaptureSessionImpl.close's listener body (its private lambda): once its requests are processed the
    // session is closed by its base class.
    private fun updateSurface() = callPrivate("androidx.camera.camera2.internal.SynchronizedCaptureSessionImpl", "lambda\$close\$2", target)

    // The use case's posted notifyReset (Preview posts it when its surface is reset; protected in UseCase). A guess:
    // camera-core's one method reference run on a use case.
    private fun runTask() = callPrivate("androidx.camera.core.UseCase", "notifyReset", target)

    // CameraX 1.0's core VideoCapture, gone from the served 1.5.3 (camera-video's holds no such class): its posted
    // stopRecording, reached by its library name through reflection as camera2.internal.l_2 6 reaches its audio loop.
    private fun stopRecording() {
        val videoCapture = target
        videoCapture.javaClass.getMethod("stopRecording").invoke(videoCapture)
    }

    // ContentLoadingProgressBar's mDelayedShow: the posted show is no longer pending, and unless dismissed meanwhile
    // the bar starts its minimum show time and becomes visible. Its fields are package-private, so the bar's own
    // runnable is read by reflection and run.
    private fun showProgressDelayed() {
        val progressBar = target as ContentLoadingProgressBar
        (ContentLoadingProgressBar::class.java.getDeclaredField("mDelayedShow").apply { isAccessible = true }
            .get(progressBar) as Runnable).run()
    }

    // emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader's posted loadInternal (package-private; its retry
    // and first load post it).
    private fun retryFontLoad() = callPrivate(
        "androidx.emoji2.text.FontRequestEmojiCompatConfig\$FontRequestMetadataLoader", "loadInternal", target
    )

    private fun refreshLiveData() {
        @Suppress("UNCHECKED_CAST")
        val liveData = target as ComputableLiveData<Any?>
        // ComputableLiveData's refreshRunnable over its private fields (invalid, computing, _liveData) and its
        // protected compute(), reached by reflection.
        fun field(name: String) = ComputableLiveData::class.java.getDeclaredField(name).apply { isAccessible = true }.get(liveData)

        // Same single-runner scheme as the branch for 12: computing admits one run at a time, invalid is drained
        // in the inner loop, and the finally releases computing even when compute() throws.
        while (true) {
            val isComputing = field("computing") as java.util.concurrent.atomic.AtomicBoolean
            if (!isComputing.compareAndSet(false, true)) {
                return
            }

            var computed = false
            var value: Any? = null

            try {
                while (true) {
                    val isInvalid = field("invalid") as java.util.concurrent.atomic.AtomicBoolean
                    if (isInvalid.compareAndSet(true, false)) {
                        value = callPrivate("androidx.lifecycle.ComputableLiveData", "compute", liveData)
                        computed = true
                    } else {
                        break
                    }
                }

                if (computed) {
                    // Only a run that recomputed publishes; a run that finds invalid already clear posts
                    // nothing.
                    LiveData::class.java.getDeclaredMethod("postValue", Any::class.java)
                        .apply { isAccessible = true }.invoke(field("_liveData"), value)
                }
            } finally {
                isComputing.set(false)
            }

            // invalid is checked again after computing is released, because an invalidation in that window may
            // have been turned away by the busy computing.
            if (computed && (field("invalid") as java.util.concurrent.atomic.AtomicBoolean).get()) {
                continue
            } else {
                return
            }
        }
    }

    // media3 ProgressiveMediaPeriod's onContinueLoadingRequestedRunnable (its private lambda: unless released, the
    // period's callback hears that it may continue loading); the class is package-private.
    private fun releaseSource() = callPrivate("androidx.media3.exoplayer.source.ProgressiveMediaPeriod", "lambda\$new\$0", target)

    // Runs [name], a private (or package-private or protected) method of the library class [className], on
    // [receiver] (null for a static one) with [args] (parameter type to value) by reflection: the served library
    // keeps it out of reach, and its body is the case's.
    private fun callPrivate(className: String, name: String, receiver: Any?, vararg args: Pair<Class<*>, Any?>): Any? =
        Class.forName(className).getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
            .apply { isAccessible = true }.invoke(receiver, *args.map { it.second }.toTypedArray())
}
