/*
 * Runs one small deferred action, chosen by an integer code, against a single target object that
 * each branch casts to the type its code expects. A caller builds a DispatchRunnable with a target
 * and a code and hands it to whatever runs Runnables later; each call to run takes exactly one
 * branch of the when. Branches touch only their own target, and no state is shared between
 * instances or between branches. Any code without its own branch, including 7 and any value above
 * 28, falls to the else branch, and a target of the wrong type for its code throws
 * ClassCastException when run. The file-level suppression lets branches reach members that would
 * otherwise be hidden from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.source.hls

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.PermissionRequest
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.ProxyNotificationInitializer
import com.google.firebase.messaging.ProxyNotificationPreferences
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4.SwipeUpProgressListener
import com.zomato.android.zmediakit.photos.photos.view.PhotosFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatTextSnippet
import com.zomato.mqtt.MqttConnectionManager
import com.zomato.mqtt.MqttDisconnectListener
import com.zomato.mqtt.init.MqttInitializer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.PressableViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveType1SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.TypeListActionSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.inforail.type13.InfoRailType13View
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextSnippetView
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2ResCardType13View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import java.util.ArrayList

/**
 * The target is held as Any and only cast inside run, so the match between actionType and the
 * target's class is a rule the caller must keep; nothing checks it at construction.
 */
class DispatchRunnable(val target: Any, val actionType: Int) : Runnable {
    override fun run() {
        // Each branch is independent, and no code falls through to another branch.
        when (actionType) {
            // Code 0 reports to the stream wrapper callback that preparation has finished.
            0 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            // DefaultTimeBar's stopScrubbingRunnable (its private stopScrubbing, not canceled).
            1 -> (target as com.google.android.exoplayer2.ui.DefaultTimeBar).stopScrubbing(false)
            2 -> {
                val searchView = target as com.google.android.material.search.SearchViewAnimationHelper
                // The root view is first moved down by its own height, so the show animation
                // starts from the fully offset position rather than from where the view was
                // resting.
                val searchBar: View = searchView.rootView
                searchBar.translationY = searchBar.height.toFloat()
                val currentTransitionSet = searchView.getTranslateAnimatorSet(true)
                // SearchViewAnimationHelper.startShowAnimationTranslate's posted body: its listener is the
                // helper's own anonymous one (the third), which shows the view and marks the search shown.
                currentTransitionSet.addListener(
                    Class.forName("com.google.android.material.search.SearchViewAnimationHelper\$3")
                        .getDeclaredConstructor(com.google.android.material.search.SearchViewAnimationHelper::class.java)
                        .apply { isAccessible = true }
                        .newInstance(searchView) as android.animation.Animator.AnimatorListener
                )
                // The listener is added before start so its callbacks fire for this run of the
                // animator set.
                currentTransitionSet.start()
            }

            3 -> {
                val textField = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate
                // The !! throws NullPointerException if no AutoCompleteTextView is attached to the
                // delegate.
                val isShowing = textField.autoCompleteTextView!!.isPopupShowing
                // The end icon's checked state and the popup's dirty flag both follow whether the
                // dropdown popup is open at this moment.
                textField.setEndIconChecked(isShowing)
                textField.dropdownPopupDirty = isShowing
            }

            4 -> {
                val messaging = target as FirebaseMessaging
                val context: Context = messaging.context
                ProxyNotificationInitializer.initialize(context)
                // The retention setting is read once and captured, so the value sent in the call
                // and the value later stored are the same.
                val enabled: Boolean = messaging.shouldRetainProxyNotifications()
                // The retention sync happens only on Android Q or later; older versions skip
                // straight to the proxied-data step.
                if (PlatformVersion.isAtLeastQ()) {
                    val sharedPrefs = ProxyNotificationPreferences.getPreference(context)
                    // The call is made only when nothing is stored yet or the stored value
                    // differs: stored false with enabled true makes the call, while stored true
                    // with enabled true skips it.
                    if (!sharedPrefs.contains("proxy_retention")
                        || sharedPrefs.getBoolean("proxy_retention", false) != enabled
                    ) {
                        // The preference is written only in the success listener, so a failed call
                        // leaves the old or missing value and a later run tries again; the inline
                        // executor runs the listener on whichever thread completes the task.
                        messaging.gmsRpc.rpc.setRetainProxiedNotifications(enabled)
                            .addOnSuccessListener(
                                java.util.concurrent.Executor { it.run() },
                                OnSuccessListener<Void> {
                                    ProxyNotificationPreferences.setProxyRetentionPreferences(context, enabled)
                                }
                            )
                    }
                }
                // This second step runs whether or not the sync above was sent, and it checks the
                // retention setting again.
                val messaging2 = target as FirebaseMessaging
                if (messaging2.shouldRetainProxyNotifications()) {
                    // Proxied notification data is fetched only while retention is on; its
                    // listener runs on the messaging init executor, and a null message means there
                    // is nothing to log or handle.
                    messaging2.gmsRpc.rpc.getProxiedNotificationData()
                        .addOnSuccessListener(
                            messaging2.initExecutor,
                            OnSuccessListener<CloudMessage?> { message ->
                                if (message != null) {
                                    MessagingAnalytics.logNotificationReceived(message.intent)
                                    messaging2.handleProxiedNotificationData()
                                }
                            }
                        )
                }
            }
            5 -> {
                val appStartTrace = target as AppStartTrace
                // Example with class load at 0 µs, create at 200000, start at 300000 and resume at
                // 500000: "_as" lasts 500000, "_astui" 200000, "_astfd" 100000 and "_asti" 200000.
                val traceMetricBuilder = TraceMetric.newBuilder()
                traceMetricBuilder.setName("_as")
                traceMetricBuilder.setClientStartTimeUs(appStartTrace.getClassLoadTimeCompat().wallClockMicros)
                // The top-level "_as" trace covers the full span to resume, and the sub-traces split
                // that span into parts.
                traceMetricBuilder.setDurationUs(appStartTrace.getClassLoadTimeCompat().getDurationMicros(appStartTrace.onResumeTime))
                // The capacity of 3 matches the most sub-traces that can be added. When the start time is null,
                // only "_astui" is added.
                val subtraces = ArrayList<TraceMetric>(3)
                // "_astui" spans from class load to create, so it shares its start time with
                // "_as".
                val uiTraceBuilder = TraceMetric.newBuilder()
                uiTraceBuilder.setName("_astui")
                uiTraceBuilder.setClientStartTimeUs(appStartTrace.getClassLoadTimeCompat().wallClockMicros)
                uiTraceBuilder.setDurationUs(appStartTrace.getClassLoadTimeCompat().getDurationMicros(appStartTrace.onCreateTime))
                subtraces.add(uiTraceBuilder.build() as TraceMetric)
                // When the start time is set, the span from create to resume is split at start into
                // "_astfd" (create to start) and "_asti" (start to resume).
                if (appStartTrace.onStartTime != null) {
                    val firstDrawBuilder = TraceMetric.newBuilder()
                    firstDrawBuilder.setName("_astfd")
                    firstDrawBuilder.setClientStartTimeUs(appStartTrace.onCreateTime.wallClockMicros)
                    firstDrawBuilder.setDurationUs(appStartTrace.onCreateTime.getDurationMicros(appStartTrace.onStartTime))
                    subtraces.add(firstDrawBuilder.build() as TraceMetric)
                    val initBuilder = TraceMetric.newBuilder()
                    initBuilder.setName("_asti")
                    initBuilder.setClientStartTimeUs(appStartTrace.onStartTime.wallClockMicros)
                    initBuilder.setDurationUs(appStartTrace.onStartTime.getDurationMicros(appStartTrace.onResumeTime))
                    subtraces.add(initBuilder.build() as TraceMetric)
                }
                // copyOnWrite is called before each direct change to the builder's instance, so
                // the subtraces and session land in the builder's own message and appear in the
                // built metric.
                traceMetricBuilder.copyOnWrite()
                (traceMetricBuilder.instance as TraceMetric).addAllSubtraces(subtraces)
                // The session captured at app start is attached, tying the metric to that session.
                val kind: PerfSession = appStartTrace.startSession.build()
                traceMetricBuilder.copyOnWrite()
                (traceMetricBuilder.instance as TraceMetric).addPerfSessions(kind)
                val metric: TraceMetric = traceMetricBuilder.build()
                // The finished metric is logged with the foreground-background process state.
                appStartTrace.transportManager.log(metric, com.google.firebase.perf.v1.ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            6 -> {
                val tracking = target as AppDebugEventsTracking
                // Catching Throwable means any failure in building or sending the event, errors
                // included, is logged through Jumbo instead of escaping run.
                try {
                    Jumbo.sendEvent("app_debug_events", null, JumboHelper.appDebugEventsJson(tracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }

            8 -> {
                val dialog = target as ZBlurDialogFragment
                // The cap is 60 percent of the screen height, truncated: a 2000 px screen gives
                // 1200, so a list measured at 1500 is set to 1200 and one measured at 1000 is left
                // as it is.
                val maxHeight = (ViewUtils.getScreenHeight() * 0.6).toInt()
                // This compares the measured height, so it reflects the size from the most recent
                // measure pass.
                if (dialog.rv.measuredHeight > maxHeight) {
                    val layoutParams = dialog.rv.layoutParams
                    layoutParams.height = maxHeight
                    dialog.rv.layoutParams = layoutParams
                }
            }

            9 -> {
                val activity = target as DetailedScratchCardActivityV2
                // The content frame takes the container's width and height as they are when this
                // runs; the new ConstraintLayout params replace any constraints the frame's old
                // params held.
                val params = ConstraintLayout.LayoutParams(
                    activity.binding.scratchCardContainer.width,
                    activity.binding.scratchCardContainer.height
                )
                activity.binding.contentFrame.layoutParams = params
            }

            10 -> {
                val webFragment = target as ZPLWebFragment
                val request: PermissionRequest? = webFragment.permissionRequest
                // Any pending web permission request is denied; when none is pending nothing
                // happens.
                request?.deny()
            }

            // The story progress animator starts only if one exists.
            11 -> (target as ZStoryFragmentType2).progressAnimator?.start()
            12 -> {
                val fragment = target as ZStoryFragmentType4
                fragment.progressAnimator?.start()
                // binding!! throws NullPointerException if the fragment's binding is gone; a new
                // SwipeUpProgressListener bound to this fragment replaces the progress bar's
                // change listener.
                fragment.binding!!
                    .vibesProgressBar
                    .setZProgressChangeListener(fragment.SwipeUpProgressListener())
            }

            13 -> {
                val photoFragment = target as PhotosFragment
                // The image view is hidden if present; a null view is skipped.
                photoFragment.imageView?.visibility = View.GONE
            }

            14 -> {
                // Read more appears when the text reaches the limit, not only when it goes past
                // it: with maxLines 3, a lineCount of 3 shows it and 2 hides it.
                val fragment = target as ChatTextSnippet
                // Falls back to 7 lines when the data sets no limit
                if (fragment.messageTextView.lineCount >= (fragment.snippetData?.maxLines ?: 7)) {
                    fragment.readMoreView?.visibility = View.VISIBLE
                } else {
                    fragment.readMoreView?.visibility = View.GONE
                }
            }

            15 -> {
                val mqtt = target as MqttConnectionManager
                // A live connection is closed through the client. Otherwise, the disconnect is
                // reported directly, with no network call.
                if (mqtt.isConnected()) {
                    // The disconnect request is logged only on the connected path.
                    MqttInitializer.logger?.logEvent("DISCONNECT_REQUEST")
                    // Disconnects through the client, with the callback on the returned token
                    mqtt.getAsyncClient().disconnect(null, MqttDisconnectListener(mqtt))
                } else {
                    MqttConnectionManager.onDisconnected(mqtt)
                }
            }

            // Code 16 clears the pressed state of the holder's target view.
            16 -> (target as PressableViewHolder).targetView.isPressed = false
            17 -> {
                val field = target as ZTextInputField
                // Focus is requested first because the input method shows the keyboard only for
                // the view that has focus.
                field.editText.requestFocus()
                val imm =
                    field.editText.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(field.editText, 1)
            }

            18 -> {
                val renderer = target as InteractiveType1SnippetView
                // Code 18 asks the snippet's content view to refresh.
                renderer.contentView.refresh()
            }

            19 -> {
                val holder = target as TypeListActionSnippetView
                // The click is forwarded with the view's action data; without an interaction
                // listener nothing happens.
                holder.interaction?.onHorizontalListActionClicked(holder.actionData)
            }

            // Codes 20 to 23 either delegate to a static helper on the view's class or set the
            // view pressed.
            20 -> V2ImageTextSnippetView.adjustBottomImageOffset(target as V2ImageTextSnippetView)
            21 -> V2ImageTextSnippetType44View.runPostedUpdate(target as V2ImageTextSnippetType44View)
            22 -> (target as V2ImageTextSnippetType67View).isPressed = true
            23 -> InfoRailType13View.runPostedUpdate(target as InfoRailType13View)
            24 -> {
                val field = target as InputTextSnippetView
                val context = field.context
                try {
                    // A null context or a service that is not an InputMethodManager leaves imm
                    // null, so the toggle is skipped.
                    val service = context?.getSystemService("input_method")
                    val imm: InputMethodManager? = if (service is InputMethodManager) service else null
                    // This toggles the keyboard for the field's window, so it hides a keyboard
                    // that is already showing; any exception is printed and not rethrown.
                    imm?.toggleSoftInputFromWindow(field.getApplicationWindowToken(), 1, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            25 -> {
                val data = target as RatingSnippetType1
                // The title is set only when the title view exists; title data that is missing is
                // still passed on, as null, to ZTextData.create.
                data.titleView?.let {
                    it.setStaticTextData(ZTextData.create(23, data.data?.titleData))
                }
            }

            26 -> {
                val card = target as V2ResCardType13View
                // The animation is prepared before the animator is read and started; if the
                // animator is still null afterwards, nothing starts.
                card.prepareAnimation()
                card.animator?.start()
            }
            27 -> (target as ResCardV2Type3View).isPressed = true
            // Codes 27 and 28 set the card views pressed; every other unmatched code plays the
            // target as a ZLottieAnimationView.
            28 -> (target as V2RestaurantCardType8View).isPressed = true
            else -> (target as ZLottieAnimationView).playAnimation()
        }
    }
}
