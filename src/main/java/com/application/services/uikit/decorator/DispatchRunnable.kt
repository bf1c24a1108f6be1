/*
 * Runs one posted action on a single target object, picked by an integer code, so that many kinds
 * of deferred work can share one Runnable type. Each time run executes, the when block casts
 * target to the type its branch expects and then reads or changes that object's own fields.
 * Nothing is shared between branches except the target, and a target of the wrong type for the
 * code throws ClassCastException. Any code outside 0 to 28 takes the final branch. Several
 * branches check a released flag, a null time or the activity lifecycle first, so a late or
 * repeated run does less or nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.uikit.decorator

import android.content.pm.PackageManager
import android.view.View
import android.webkit.PermissionRequest
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.CTVariables
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.StreamVolumeManager
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.RadialViewGroup
import com.google.firebase.perf.BuildConfig
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.config.ConfigResolver
import com.google.firebase.perf.config.ConfigurationConstants
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.FlgTransport
import com.google.firebase.perf.transport.RateLimiter
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Rate
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.AndroidApplicationInfo
import com.google.firebase.perf.v1.ApplicationInfo
import com.google.firebase.perf.v1.TraceMetric
import com.elsavo.app.v2.widgets.ordersuccessanim.OrderSuccessAnimationView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.microsoft.clarity.f.v
import com.microsoft.clarity.f.w
import com.microsoft.clarity.f.x
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.android.zmediakit.photos.photos.view.PhotoPreviewView
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Runs one of several posted actions, chosen by [action], on [target].
 */
class DispatchRunnable(
        val target: Any,
        val action: Int
) : Runnable {

    /**
     * Hands both callback lists of the CTVariables target to Utils.runOnUiThread, each while
     * holding that list's own lock, so writers that also lock on a list cannot change it during
     * the pass. The regular callbacks stay registered for later passes.
     */
    private fun notifyVariablesChanged() {
        val variables = target as CTVariables
        synchronized(variables.variablesChangedCallbacks) {
            for (callback in variables.variablesChangedCallbacks) {
                Utils.runOnUiThread(callback)
            }
        }
        // One-time callbacks are dropped after they ran
        synchronized(variables.oneTimeVariablesChangedCallbacks) {
            for (callback in variables.oneTimeVariablesChangedCallbacks) {
                Utils.runOnUiThread(callback)
            }
            // The list is cleared inside the same lock as the loop, so it loses exactly the
            // callbacks this pass ran as long as writers also lock on it; the list held by
            // variablesChangedCallbacks is never cleared.
            variables.oneTimeVariablesChangedCallbacks.clear()
        }
    }

    /**
     * Each branch uses only target and the action code given at construction, so the same instance
     * can be posted again and will repeat the same work.
     */
    override fun run() {
        when (action) {
            0 -> {
                val decorator = target as StickyHeaderItemDecorator
                // Despite its name, lastVisible holds the first visible position, and it is 0 when
                // the layout manager is missing or not a LinearLayoutManager.
                val lm = decorator.recyclerView.layoutManager as? LinearLayoutManager
                val lastVisible = lm?.findFirstVisibleItemPosition() ?: 0

                // First pass: unpins every pinned entry whose position is no longer a header or
                // lies below the first visible item. Entries that are not pinned are skipped.
                for ((position, pinned) in decorator.headerStates) {
                    if (decorator.isHeader(position) && position <= lastVisible || !pinned) {
                        continue
                    }
                    decorator.unpinHeader(position)
                }

                val newLm = decorator.recyclerView.layoutManager as? LinearLayoutManager
                val firstVisible = newLm?.findFirstVisibleItemPosition() ?: 0

                // Pin the last header at or above the first visible position, unpinning the others
                var topPositionHeader = -1
                // The break assumes headerPositions is in ascending order. Example: with headers
                // at 0, 5 and 12 and first visible item 8, the loop handles 0 and 5, stops at 12,
                // and leaves topPositionHeader at 5.
                for (headerPosition in decorator.headerPositions) {
                    if (headerPosition > firstVisible) {
                        break
                    }
                    for ((position, pinned) in decorator.headerStates) {
                        // For each header at or above the viewport this unpins the pinned entries
                        // that are not headers or sit above that header. After the last pass only
                        // entries at or below the final header are left pinned.
                        if (decorator.isHeader(position) && position >= headerPosition || !pinned) {
                            continue
                        }
                        decorator.unpinHeader(position)
                    }
                    topPositionHeader = headerPosition
                }

                // When no header is at or above the first visible position, for example when
                // headers start at 3 and item 1 is on top, nothing gets pinned.
                if (topPositionHeader != -1) {
                    decorator.pinHeader(topPositionHeader)
                }
            }
            1 -> notifyVariablesChanged()
            2 -> {
                val reason = target as FlushReason
                // If CrashShieldHandler already marks AppEventQueue as crashing, the flush is
                // skipped. Any throwable from the flush is reported to the handler and does not
                // reach the posting thread.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flushAndWait(reason)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, AppEventQueue::class.java)
                    }
                }
            }
            3 -> {
                val matcher = target as CodelessMatcher
                // Uses the same crash shield pattern as the flush branch, here keyed on
                // CodelessMatcher.
                if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher::class.java)) {
                    try {
                        matcher.matchViews()
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, CodelessMatcher::class.java)
                    }
                }
            }
            4 -> {
                val instance = target as DeviceAuthDialog
                instance.poll()
            }
            5 -> (target as StreamVolumeManager).updateVolumeAndNotifyIfChanged()
            6 -> {
                val reference = target as DefaultDrmSessionManager.PreacquiredSessionReference
                // The isReleased flag makes this branch run only once per reference, so posting it
                // twice does not release the session twice.
                if (!reference.isReleased) {
                    reference.session?.release(reference.eventDispatcher)
                    // The reference is an inner class, and the enclosing DefaultDrmSessionManager
                    // is reached through its synthetic this$0 field by reflection so the reference
                    // can be removed from the manager's collection.
                    val manager = reference.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(reference) as DefaultDrmSessionManager
                    manager.preacquiredSessionReferences.remove(reference)
                    reference.isReleased = true
                }
            }
            7 -> (target as ProgressiveMediaPeriod).isLengthKnown = true
            8 -> (target as PlayerControlView).hide()
            9 -> (target as StyledPlayerControlView).updateProgress()
            10 -> (target as StyledPlayerControlViewLayoutManager).updateLayoutForSizeChange()
            11 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.surface
                // Listeners hear about the destroyed surface only when one exists. The texture and
                // surface are still passed to releaseSurface either way, and both fields are then
                // nulled.
                if (surface != null) {
                    for (listener in view.videoSurfaceListeners) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                SphericalGLSurfaceView.releaseSurface(view.surfaceTexture, surface)
                view.surfaceTexture = null
                view.surface = null
            }
            12 -> {
                val tracker = target as SideSheetBehavior<*>.StateSettlingTracker
                // The posted flag is cleared before anything else, so continueSettlingToState can
                // post this tracker again while the drag helper keeps settling.
                tracker.isContinueSettlingRunnablePosted = false
                val behavior = tracker.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(tracker) as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // While the drag helper still reports settling, this schedules the next step. Once
                // it stops and the behavior's state equals 2, the tracker's target state is
                // applied as the final state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState)
                }
            }
            13 -> (target as RadialViewGroup).updateLayoutParams()
            14 -> {
                val appStartTrace = target as AppStartTrace
                // The trace is recorded only on the first run; later runs find the time set and do
                // nothing.
                if (appStartTrace.preDrawPostAtFrontOfQueueTime == null) {
                    appStartTrace.preDrawPostAtFrontOfQueueTime = Timer()
                    val builder = TraceMetric.newBuilder()
                    builder.setName("_experiment_preDrawFoQ")
                    builder.setClientStartTimeUs(appStartTrace.getStartTimerCompat().wallClockMicros)
                    // Duration is measured from the compat start timer to the Timer created just
                    // above, and the client start time is the start timer's wall clock in
                    // microseconds.
                    builder.setDurationUs(appStartTrace.getStartTimerCompat().getDurationMicros(appStartTrace.preDrawPostAtFrontOfQueueTime))
                    val metric = builder.build()
                    val experimentBuilder = appStartTrace.experimentTtid
                    experimentBuilder.addSubtraces(metric)
                    appStartTrace.logExperimentTrace(experimentBuilder)
                }
            }
            15 -> {
                // Initializes the TransportManager in a fixed order: context, package name, config
                // resolver, rate limiter, state monitor, transport, application info, then the
                // initialized flag, and only after all of that the queued events are sent.
                val transportManager = target as TransportManager
                val firebaseApp = transportManager.firebaseApp
                firebaseApp.checkNotDeleted()
                transportManager.appContext = firebaseApp.applicationContext
                transportManager.packageName = transportManager.appContext.packageName
                transportManager.configResolver = ConfigResolver.getInstance()
                val context = transportManager.appContext
                // The rate limiter is built with a rate of 100 per one minute and a second
                // argument of 500.
                val rate = Rate(100L, 1L, TimeUnit.MINUTES)
                transportManager.rateLimiter = RateLimiter(context, rate, 500L)
                transportManager.appStateMonitor = AppStateMonitor.getInstance()
                val transportFactoryProvider = transportManager.flgTransportFactoryProvider
                val configResolver = transportManager.configResolver
                // Creates the shared LogSourceName instance lazily under a lock on its class, so
                // concurrent callers get the same object.
                val logSourceFlag = synchronized(ConfigurationConstants.LogSourceName::class.java) {
                    if (ConfigurationConstants.LogSourceName.instance == null) {
                        ConfigurationConstants.LogSourceName.instance = ConfigurationConstants.LogSourceName()
                    }
                    ConfigurationConstants.LogSourceName.instance
                }
                // The remote value is consulted only when ENFORCE_DEFAULT_LOG_SRC is false.
                val logSource: String = if (BuildConfig.ENFORCE_DEFAULT_LOG_SRC) {
                    "FIREPERF"
                } else {
                    // An id found in LOG_SOURCE_MAP is used and also written to the device cache.
                    // An id missing from the map, including the -1 default, falls back to the
                    // cached name and then to "FIREPERF".
                    val logSourceId: Long = configResolver.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val logSourceNames = ConfigurationConstants.LogSourceName.LOG_SOURCE_MAP
                    val mappedName = if (logSourceNames.containsKey(logSourceId)) logSourceNames[logSourceId] else null
                    if (mappedName != null) {
                        configResolver.deviceCacheManager.setValue("com.google.firebase.perf.LogSourceName", mappedName)
                        mappedName
                    } else {
                        val cachedName = configResolver.getDeviceCacheString(logSourceFlag)
                        if (cachedName.isAvailable) cachedName.get() else "FIREPERF"
                    }
                }
                transportManager.flgTransport = FlgTransport(transportFactoryProvider, logSource)
                val appStateMonitor = transportManager.appStateMonitor
                // This registers the static TransportManager.instance with the state monitor, not
                // necessarily the target, and holds it only through a WeakReference.
                appStateMonitor.registerForAppState(WeakReference(TransportManager.instance))
                val applicationInfoBuilder = ApplicationInfo.newBuilder()
                transportManager.applicationInfoBuilder = applicationInfoBuilder
                val app = transportManager.firebaseApp
                app.checkNotDeleted()
                val googleAppId = app.options.applicationId
                // Each setter on a protobuf-lite builder's instance is preceded by copyOnWrite, so
                // the builder's message is a private mutable copy before it is written.
                applicationInfoBuilder.copyOnWrite()
                (applicationInfoBuilder.instance as ApplicationInfo).setGoogleAppId(googleAppId)
                val androidAppInfoBuilder = AndroidApplicationInfo.newBuilder()
                val packageName = transportManager.packageName
                androidAppInfoBuilder.copyOnWrite()
                (androidAppInfoBuilder.instance as AndroidApplicationInfo).setPackageName(packageName)
                androidAppInfoBuilder.copyOnWrite()
                (androidAppInfoBuilder.instance as AndroidApplicationInfo).setSdkVersion("21.0.1")
                val appContext = transportManager.appContext
                var versionName = ""
                try {
                    // When the package is not found or has no version name, versionName stays
                    // empty and is still set on the info.
                    val installedVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    if (installedVersion != null) {
                        versionName = installedVersion
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // The version name stays empty
                }
                androidAppInfoBuilder.copyOnWrite()
                (androidAppInfoBuilder.instance as AndroidApplicationInfo).setVersionName(versionName)
                applicationInfoBuilder.copyOnWrite()
                (applicationInfoBuilder.instance as ApplicationInfo).setAndroidAppInfo(androidAppInfoBuilder.build() as AndroidApplicationInfo)
                // The flag is set before the pending queue is drained, after the application info
                // is complete.
                transportManager.isTransportInitialized.set(true)
                // Hand every event queued before initialization to the executor
                while (true) {
                    // The queue is drained until empty. poll can return null if another consumer
                    // took the last event, and that case is skipped. Each event is logged on the
                    // executor, not on this thread, and return ends run once the queue is empty.
                    val pending = transportManager.pendingEventsQueue
                    if (pending.isEmpty()) {
                        return
                    }
                    val event = pending.poll()
                    if (event != null) {
                        transportManager.executorService.execute { transportManager.syncLog(event.perfMetricBuilder, event.appState) }
                    }
                }
            }
            16 -> {
                val animationView = target as OrderSuccessAnimationView
                val widgetConfig = animationView.widgetConfig
                // The action is sent only when both the widget config and its view model are
                // present. Otherwise the animation end is ignored.
                if (widgetConfig != null) {
                    val hpVM = widgetConfig.viewModel
                    hpVM?.handleAction(widgetConfig, "action_after_animation_completed")
                }
            }
            17 -> {
                val metrics = target as AuthMetrics
                // Any failure while building or sending the auth metrics is passed to
                // Jumbo.logException and not rethrown.
                try {
                    Jumbo.sendEvent("app_auth_metrics", null, JumboHelper.authMetricsJson(metrics, Jumbo.appInterface))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            18 -> {
                val metric = target as AppPerfMetric
                try {
                    val json = JumboHelper.appPerfMetricJson(metric)
                    var isDebug = false
                    try {
                        // A missing key, or a JSONException that is logged, leaves isDebug false,
                        // so such metrics take the normal sendEvent path.
                        isDebug = json.has("is_debug") && json.getBoolean("is_debug")
                    } catch (e: JSONException) {
                        Jumbo.logException(e)
                    }
                    if (isDebug) {
                        // Debug metrics are sent right away instead of being queued
                        Jumbo.logDebugEvent("app_performance_metrics", null, json)
                        Jumbo.appInterface?.onDebugEventLogged()
                        // A failure in the immediate send is only logged, and the metric is not
                        // sent again through sendEvent.
                        try {
                            val event = JumboHelper.buildEvent("app_performance_metrics", null, json)
                            JumboEventManager.getInstance().sendImmediately(JumboHelper.buildPayload(JumboHelper.buildHeader(Jumbo.appInterface), event, Jumbo.appInterface.getHeaderInfo()))
                        } catch (e: Exception) {
                            Jumbo.logException(e)
                        }
                    } else {
                        Jumbo.sendEvent("app_performance_metrics", null, json)
                    }
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            19 -> {
                val worker = target as x
                // The loop has no exit, so the thread running this branch keeps repeating the call
                // and never returns from run.
                while (true) {
                    com.microsoft.clarity.n.d_2.a(v(worker), w(worker), null, 10)
                }
            }
            20 -> (target as CustomMapView).googleMap.getUiSettings().setAllGesturesEnabled(true)
            21 -> (target as CoordinatorLayout).parent.requestLayout()
            22 -> GenericFormBottomSheet.onScrollIdle(target as GenericFormBottomSheet)
            23 -> {
                val glf = target as GenericListingFragment
                // Refreshes only when the fragment is added and its activity exists and is neither
                // destroyed nor finishing. A view model that is null skips the refresh.
                val fragment: Fragment? = if (glf.isAdded) glf else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if (!activity.isDestroyed && notFinishing) {
                            glf.viewModel?.refresh()
                        }
                    }
                }
            }
            24 -> {
                val dialog = target as GenericSnippetDialogFragment
                // Example: with a screen height of 2000 and no heightRatio, the threshold is 1000.
                // Content of 1200 exceeds it, so the list is set to 2000 × 0.3 = 600. When
                // heightRatio is set, that same ratio is used for both the threshold and the list
                // height.
                val contentHeight = dialog.view?.height ?: 0
                val screenHeight = ViewUtils2.getScreenHeight()
                val popupHeightPercentage = dialog.dialogData?.heightRatio ?: 0.5f
                val deviceMaxThresholdHeight = (screenHeight * popupHeightPercentage).toInt()
                if (contentHeight > deviceMaxThresholdHeight) {
                    val recyclerView = dialog.recyclerView
                    val lp = recyclerView.layoutParams
                    if (lp != null) {
                        val screenHeight2 = ViewUtils2.getScreenHeight()
                        val recyclerViewHeightPercentage = dialog.dialogData?.heightRatio ?: 0.3f
                        lp.height = (screenHeight2 * recyclerViewHeightPercentage).toInt()
                    }
                    // setLayoutParams is called even when lp was null, and scrollbars and footer
                    // elevation are applied either way. Without a context the elevation is 0.
                    dialog.recyclerView.setLayoutParams(lp)
                    dialog.recyclerView.setVerticalScrollBarEnabled(true)
                    val footerContainer = dialog.footerContainer
                    footerContainer.setElevation(dialog.context?.let { ViewUtils2.getDimension(R.dimen.sushi_spacing_mini, it) } ?: 0f)
                }
            }
            25 -> {
                val activity = target as DetailedScratchCardActivity
                // The overlay is hidden only while the activity is still alive, so a run that
                // arrives after close does nothing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    val binding = activity.binding
                    binding.overlay.setVisibility(View.GONE)
                }
            }
            26 -> {
                val activity = target as DetailedScratchCardActivityV2
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.startScratchCardAnimation()
                }
            }
            27 -> {
                val fragment = target as ZPLWebFragment
                // Grants only audio capture. When no request is pending, the call is skipped.
                fragment.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            }
            28 -> {
                val obj = target as PhotoPreviewView
                obj.overlayView.setVisibility(View.INVISIBLE)
                obj.secondaryTextContainer?.setVisibility(View.VISIBLE)
            }
            else -> {
                // Every action code not matched above, negative ones included, lands here.
                val feedbackFragment = target as MessageFeedbackFragment
                val bottomSheetCardHeight = ChatSDKInit.getDimensionPixelOffset(R.dimen.size_38)
                var maxCardHeight = ChatSDKInit.getDimensionPixelOffset(R.dimen.size_200)
                val fragment: Fragment? = if (feedbackFragment.isAdded) feedbackFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if (!activity.isDestroyed && notFinishing) {
                            val textView = feedbackFragment.feedbackView
                            if (textView != null) {
                                val contentHeight = feedbackFragment.feedbackData?.contentHeight?.toInt() ?: 0
                                // The needed height is micro spacing plus the content height, plus
                                // one card height when icons are present. A missing contentHeight
                                // counts as 0.
                                var updatedBottomSheetHeight = ChatSDKInit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + contentHeight
                                val icons = feedbackFragment.feedbackData?.icons
                                if (TextHelper.isNotEmpty(icons)) {
                                    updatedBottomSheetHeight += bottomSheetCardHeight
                                }
                                val container = feedbackFragment.containerView
                                // The maximum is the container's measured height minus the
                                // feedback view's measured height and one card height. Without a
                                // container, the size_200 dimension is used instead.
                                val bottomSheetMaxHeight = if (container != null) {
                                    container.measuredHeight - (feedbackFragment.feedbackView?.measuredHeight ?: 0) - bottomSheetCardHeight
                                } else {
                                    maxCardHeight
                                }
                                // Example: with content 400, micro spacing 4, card 38 and icons
                                // present, the needed height is 442. A container of 600 and a
                                // feedback view of 200 give a maximum of 362, so 362 is used.
                                if (updatedBottomSheetHeight > bottomSheetMaxHeight) {
                                    val currentContainer = feedbackFragment.containerView
                                    if (currentContainer != null) {
                                        maxCardHeight = currentContainer.measuredHeight - (feedbackFragment.feedbackView?.measuredHeight ?: 0) - bottomSheetCardHeight
                                    }
                                    updatedBottomSheetHeight = maxCardHeight
                                }
                                // A negative result, which occurs when the measured heights exceed
                                // the container, is clamped to 0 before the view is resized and
                                // shown.
                                ViewUtils2.updateViewSize(textView, height = if (updatedBottomSheetHeight < 0) 0 else updatedBottomSheetHeight)
                                textView.requestLayout()
                                textView.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            }
        }
    }
}
