/*
 * Runs one deferred action on a single untyped target, chosen by the int tag. The actions include
 * media-library steps such as a download notification update, a requirements recheck, a DASH
 * manifest reload and an HLS tracks-ended step, as well as Firebase messaging and performance
 * work. Others cancel Cronet requests whose OkHttp calls were canceled, and many are UI steps on
 * activities, fragments, chat views, pagers and dropdowns. run casts target to the type its branch
 * needs, so the tag and target must be paired correctly when the object is built. Tags 13 and 14
 * loop without an exit, so run does not return for them unless a call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.offline

import android.os.HandlerThread
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.R
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.messaging.SharedPreferencesQueue
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.microsoft.clarity.e.a0
import com.microsoft.clarity.e.z
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode as ScrollMode
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.sushilib.organisms.stacks.page.StackPageView
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.SearchableDropdownView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3View
import kotlin.jvm.internal.Ref
import okhttp3.Call
import org.chromium.net.UrlRequest

class k_2 : Runnable {
    /** Selects which action [run] performs. */
    @JvmField
    val tag: Int
    /**
     * Cast in run to the type the tag's branch expects, and a mismatch throws ClassCastException
     * there.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, tag: Int) {
        this.tag = tag
        this.target = target
    }

    override fun run() {
        // Tag 18 has no branch, so like any tag above 28 it reaches the else branch and needs an
        // ImageTextType3View target.
        when (tag) {
            // DownloadService.ForegroundNotificationUpdater's posted update (its private update).
            0 -> (target as DownloadService.ForegroundNotificationUpdater).update()
            // RequirementsWatcher.NetworkCallback.postRecheckNotMetNetworkRequirements's posted body: while the
            // callback is registered, its watcher (javac's this$0, read by reflection) checks the requirements again.
            1 -> {
                val callback = target as com.google.android.exoplayer2.scheduler.RequirementsWatcher.NetworkCallback
                // getDeclaredField throws NoSuchFieldException if the callback class declares no
                // such field.
                val watcher = callback.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }
                    .get(callback) as com.google.android.exoplayer2.scheduler.RequirementsWatcher
                if (watcher.networkCallback != null) watcher.recheckNotMetNetworkRequirements()
            }
            // DashMediaSource's refreshManifestRunnable (its private startLoadingManifest).
            2 -> (target as DashMediaSource).startLoadingManifest()
            // HlsSampleStreamWrapper's onTracksEndedRunnable (its private onTracksEnded).
            3 -> (target as com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper).onTracksEnded()
            // RtspMediaPeriod.InternalListener's posted prepare finish (exoplayer-rtsp is not served: stubs' stand-in).
            4 -> (target as com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod).maybeFinishPrepare()
            // quit ends the thread's looper without handling the messages still queued on it.
            5 -> (target as HandlerThread).quit()
            // TextInputLayout's posted end-icon check (after its state is restored).
            6 -> (target as TextInputLayout).endLayout.checkEndIcon()
            7 -> {
                val notifier = target as ForegroundNotifier
                val wasSet = notifier.foreground
                // foreground stays true only if it was true and paused is false. foreground true with
                // paused true gives false, and foreground false stays false.
                notifier.foreground = if (wasSet && notifier.paused || !wasSet) false else true
            }
            8 -> {
                val queue = target as SharedPreferencesQueue
                // Holding the lock on the queue keeps the list from changing while it is joined and
                // written.
                synchronized(queue.internalQueue) {
                    // commit writes synchronously on the calling thread while the lock is still
                    // held.
                    val editor = queue.sharedPreferences.edit()
                    val key = queue.queueName
                    val builder = StringBuilder()
                    // The separator follows every item, including the last. Items a and b with
                    // separator "," give "a,b,".
                    for (item in queue.internalQueue) {
                        builder.append(item)
                        builder.append(queue.itemSeparator)
                    }
                    // An empty queue stores an empty string under the queue name rather than
                    // removing the key.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            9 -> {
                val trace = target as AppStartTrace
                // The on-draw time is set on the first run, so the metrics are recorded only once.
                if (trace.onDrawPostAtFrontOfQueueTime == null) {
                    // The new Timer marks the current moment, and its distance from the start
                    // timer is the first metric's duration.
                    trace.onDrawPostAtFrontOfQueueTime = Timer()
                    val drawBuilder = TraceMetric.newBuilder()
                    drawBuilder.setName("_experiment_onDrawFoQ")
                    drawBuilder.setClientStartTimeUs(trace.getStartTimerCompat().wallClockMicros)
                    drawBuilder.setDurationUs(trace.getStartTimerCompat().getDurationMicros(trace.onDrawPostAtFrontOfQueueTime))
                    val metric = drawBuilder.build()
                    // Both subtraces go onto the shared experiment builder, which is logged once
                    // at the end along with its attributes, counters and session.
                    val experimentBuilder = trace.experimentTtid
                    experimentBuilder.addSubtraces(metric)
                    // The class-load metric is added only when the process start time is known.
                    if (trace.processStartTime != null) {
                        val classLoadBuilder = TraceMetric.newBuilder()
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad")
                        classLoadBuilder.setClientStartTimeUs(trace.getStartTimerCompat().wallClockMicros)
                        classLoadBuilder.setDurationUs(trace.getStartTimerCompat().getDurationMicros(trace.getClassLoadTimeCompat()))
                        experimentBuilder.addSubtraces(classLoadBuilder.build())
                    }
                    val foreground = if (trace.systemForegroundCheck) "true" else "false"
                    experimentBuilder.copyOnWrite()
                    (experimentBuilder.instance as TraceMetric).getMutableCustomAttributesMap().put("systemDeterminedForeground", foreground)
                    // Records how many draws were counted before this run.
                    experimentBuilder.putCounters("onDrawCount", trace.onDrawCount.toLong())
                    val session: PerfSession = trace.startSession.build()
                    experimentBuilder.copyOnWrite()
                    (experimentBuilder.instance as TraceMetric).addPerfSessions(session)
                    trace.logExperimentTrace(experimentBuilder)
                }
            }
            10 -> {
                val transport = target as com.google.firebase.perf.transport.TransportManager
                val limiter = transport.rateLimiter
                // The same foreground flag goes to both limiters, so the trace and network rates
                // switch together.
                val foreground = transport.isForegroundState
                limiter.traceLimiter.changeRate(foreground)
                limiter.networkLimiter.changeRate(foreground)
            }
            11 -> {
                val iterator = (target as com.google.net.cronet.okhttptransport.CronetInterceptor).activeCalls.entries.iterator()
                while (iterator.hasNext()) {
                    try {
                        val entry = iterator.next()
                        // Only entries whose calls are canceled are touched, and all others stay
                        // in the map.
                        if ((entry.key as Call).isCanceled()) {
                            // Removing through the iterator keeps the iteration valid, and the
                            // entry leaves the map before its request is cancelled.
                            iterator.remove()
                            (entry.value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                        // A failing entry must not stop the sweep over the remaining calls
                    }
                }
            }
            12 -> HPStepperView.runDeferredUpdate(target as HPStepperView)
            13 -> {
                val service = target as com.microsoft.clarity.e.n
                // The loop has no break, so this run keeps its thread for as long as the calls
                // inside do not throw.
                while (true) {
                    val item = service.e.take()
                    com.microsoft.clarity.n.d_2.a(z(service, item), a0(item), null, 10)
                }
            }
            14 -> {
                val processor = target as com.microsoft.clarity.f.h_2
                while (true) {
                    // Fresh holders are made on each pass, so no picture or error type carries
                    // over between passes. Both f_2 and g_2 receive the same two holders.
                    val picture = Ref.ObjectRef<FramePicture>()
                    val errorType = Ref.ObjectRef<ErrorType>()
                    errorType.element = ErrorType.EventProcessing
                    com.microsoft.clarity.n.d_2.a(
                        com.microsoft.clarity.f.f_2(processor, errorType, picture),
                        com.microsoft.clarity.f.g_2(processor, errorType, picture),
                        null,
                        10
                    )
                }
            }
            15 -> BaseActivity.runDeferredAction(target as BaseActivity)
            16 -> {
                val activity = target as FullPageAnimationActivity
                // Only an activity that is neither finishing nor destroyed is finished, so a run
                // that arrives after the screen closed does nothing.
                val finishable = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                finishable?.finish()
            }
            17 -> {
                val activity = target as DetailedScratchCardActivity
                val animation = activity.slideAnimation
                // Without a slide animation nothing happens. Otherwise the reveal view starts the
                // animation and is then made visible, since 0 is View.VISIBLE.
                if (animation != null) {
                    activity.binding.revealView?.startAnimation(animation)
                    activity.binding.revealView?.visibility = 0
                }
            }
            19 -> {
                val fragment = target as ZStoryFragmentType3
                // A null animator leaves nothing to start.
                fragment.progressAnimator?.start()
            }
            20 -> {
                val fragment = target as ImagePreviewFragment
                val context = fragment.context
                // A fragment without a context skips the resize entirely.
                if (context != null) {
                    fragment.viewPager.layoutParams?.width = ChatFragmentHelper.getScreenWidth(context)
                    val heightParams = fragment.viewPager.layoutParams
                    if (heightParams != null) {
                        val heightPixels = context.resources.displayMetrics.heightPixels
                        // With a 2000-pixel screen and a 120-pixel close icon, the pager gets 1880
                        // pixels. An icon that has not been measured yet counts as 0.
                        heightParams.height = heightPixels - fragment.closeIcon.measuredHeight
                    }
                    // The new width and height take effect only after this layout request.
                    fragment.viewPager.requestLayout()
                }
            }
            21 -> {
                val window = target as ChatWindow
                // With no saved offset, the window scrolls smoothly to the bottom. When auto
                // scroll is off, nothing moves.
                if (window.isAutoScrollEnabled) {
                    window.savedScrollOffset?.let { ViewUtils2.applyScrollOffset(window, it.toInt()) }
                        ?: window.scrollToBottom(ScrollMode.SMOOTH)
                }
            }
            22 -> {
                val snippet = target as BottomTextSnippet
                snippet.isAnimating = false
            }
            23 -> ChatSnippetView.runDeferredAction(target as ChatSnippetView)
            24 -> {
                val page = target as StackPageView
                // The page opens only when no page is currently active, so a run arriving after
                // another page opened does nothing.
                if (StackPageView.activePage == null) {
                    StackPageView.openPage(page, false)
                }
            }
            25 -> {
                val indicator = target as AnimatedDotDashPagerIndicator
                val dimension = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // The radius is half the view height: a height of 48 gives 24. A height of 0 or 1
                // gives 0 after integer division, and then the large corner dimension is used.
                val halfHeight = (indicator.height / 2).toFloat().takeIf { it > 0f }
                ViewUtils2.setRoundedBackground(halfHeight ?: dimension, indicator.bgColor, indicator)
            }
            26 -> {
                val indicator = target as OverflowPagerIndicatorV2
                val dimension = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Uses the same half-height rule and fallback as case 25.
                val halfHeight = (indicator.height / 2).toFloat().takeIf { it > 0f }
                ViewUtils2.setRoundedBackground(halfHeight ?: dimension, indicator.bgColor, indicator)
            }
            27 -> {
                val dropdown = target as SearchableDropdownView
                val inputLayout = dropdown.inputLayout
                if (inputLayout != null) {
                    inputLayout.editText?.requestFocus()
                    // A null editText makes this cast fail, because null cannot be cast to
                    // InputMethodManager.
                    val inputMethodManager = inputLayout.editText?.context?.getSystemService("input_method") as InputMethodManager
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(inputLayout.editText, 1)
                }
            }
            28 -> {
                val snippet = target as MultiSelectDropdownSnippet
                // 130 is View.FOCUS_DOWN, so the view scrolls to its bottom.
                snippet.scrollableView?.fullScroll(130)
            }
            else -> ImageTextType3View.runDeferredAction(target as ImageTextType3View)
        }
    }
}
