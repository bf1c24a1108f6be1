/*
 * Bundles many unrelated deferred actions into one Runnable: the integer a picks a branch, b is
 * cast to the object the action works on and c to its argument. Each posting site builds a c0 with
 * a matching trio and hands it to some executor or handler that later calls run. No state is
 * shared between branches; each reads only its own b and c and what those objects hold. Nothing
 * ties a to the types of b and c when a c0 is built, so a mismatched pair fails with
 * ClassCastException only when run executes. Every code outside 0 to 28 falls to the final branch,
 * which starts a batch of pending item moves for a SqueezeItemAnimator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.source

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.abt.AbtException
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.databinding.AdapterItemHpNotificationSettingBinding
import com.elsavo.app.databinding.FragmentServiceableBinding
import com.elsavo.app.hpuikit.molecule.CheckedChangeDispatcher
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartofferwidget.CartOffersWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.microsoft.clarity.models.ingest.WebViewAnalyticsEvent
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ItemUpdatePayload
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeMoveListener
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Runs one of several posted tasks, selected by [a], on the target [b] with the argument [c].
 */
class c0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    /**
     * Runs on whatever thread the task was posted to. Branches that touch views rely on Android's
     * rule that views change only on the main thread, so those tasks need to be posted there.
     */
    override fun run() {
        // Example: c0(3, bundle, uri) reaches branch 3 and loads uri at once, while c0(42, moves,
        // animator) reaches the else branch.
        when (a) {
            // ProgressiveMediaPeriod.seekMap's posted body (its private setSeekMap).
            0 -> (b as ProgressiveMediaPeriod).setSeekMap(c as com.google.android.exoplayer2.extractor.SeekMap)
            // AdsMediaSource.releaseSourceInternal's posted body: the ads loader stops for the source.
            1 -> {
                val source = b as AdsMediaSource
                source.adsLoader.stop(source, c as AdsMediaSource.ComponentListener)
            }
            // AdsMediaSource.ComponentListener.onAdPlaybackState's posted body: unless stopped, the outer source
            // (javac's this$0, read by reflection) takes the new ad playback state.
            2 -> {
                val listener = b as AdsMediaSource.ComponentListener
                val state = c as com.google.android.exoplayer2.source.ads.AdPlaybackState
                // A listener that is already stopped drops the state, so a released source does
                // not take a late ad playback state.
                if (!listener.stopped) {
                    (listener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(listener) as AdsMediaSource)
                        .onAdPlaybackState(state)
                }
            }
            // DefaultHlsPlaylistTracker.MediaPlaylistBundle.loadPlaylistInternal's posted body: the pending
            // playlist load runs now.
            3 -> (b as com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker.MediaPlaylistBundle).run {
                // loadPending is cleared before the load starts, so the flag already reads false
                // while loadPlaylistImmediately runs.
                loadPending = false
                loadPlaylistImmediately(c as Uri)
            }
            // VideoRendererEventListener.EventDispatcher.videoSizeChanged's posted body.
            4 -> com.google.android.exoplayer2.util.Util.castNonNull(
                (b as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).listener
            ).onVideoSizeChanged(c as com.google.android.exoplayer2.video.VideoSize)
            5 -> {
                // These generic casts are unchecked; at run time only the raw LazySet and Provider
                // types are tested.
                b as com.google.firebase.components.LazySet<Any?>
                c as com.google.firebase.inject.Provider<Any?>
                // The null check on the set and the add run under one lock on b, so another thread
                // holding that lock cannot change the set between the check and the add.
                synchronized(b) {
                    // While the set is not built the provider itself is queued; otherwise it is
                    // resolved at once and its value is added to the set.
                    if (b.actualSet == null) {
                        b.providers.add(c)
                    } else {
                        b.actualSet.add(c.get())
                    }
                }
            }
            6 -> {
                b as Runnable
                c as com.google.firebase.concurrent.DelegatingScheduledFuture.Completer<Any?>
                // A failure is passed to the completer and then rethrown, so the future records it
                // and the executor running this task still sees the exception.
                try {
                    b.run()
                } catch (e: Exception) {
                    c.setException(e)
                    throw e
                }
            }
            7 -> {
                b as com.google.firebase.inappmessaging.internal.AbtIntegrationHelper
                c as ExperimentPayload
                try {
                    // The experiment fields are copied one by one from the payload into the info
                    // that is reported.
                    Logging.logd("Updating active experiment: " + c.toString())
                    // AbtIntegrationHelper.setExperimentActive's lambda: the shrinker had inlined
                    // FirebaseABTesting.reportActiveExperiment here.
                    b.abTesting.reportActiveExperiment(
                        com.google.firebase.abt.AbtExperimentInfo(
                            c.experimentId,
                            c.variantId,
                            c.triggerEvent,
                            Date(c.experimentStartTimeMillis),
                            c.triggerTimeoutMillis,
                            c.timeToLiveMillis
                        )
                    )
                } catch (e: AbtException) {
                    // An AbtException is only logged, so the experiment is not reported as active
                    // and run returns normally.
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            8 -> {
                b as FirebaseMessaging
                // Unchecked generic cast; the task completes with the token or with the exception
                // from fetching it.
                c as TaskCompletionSource<Any?>

                try {
                    // Any exception from the token fetch completes the task with that exception
                    // instead of leaving it pending.
                    c.setResult(b.blockingGetToken())
                } catch (e: Exception) {
                    c.setException(e)
                }
            }
            9 -> {
                b as com.google.firebase.perf.config.DeviceCacheManager
                c as Context?
                if (b.sharedPref == null && c != null) {
                    // Preferences are opened at most once: only when none are cached and a context
                    // exists, so a null context leaves sharedPref null. Mode 0 is
                    // Context.MODE_PRIVATE.
                    b.sharedPref = c.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            10 -> {
                b as AppStartTrace
                c as TraceMetric.Builder
                // The builder is built on the thread running this task, and the metric is logged
                // with the FOREGROUND_BACKGROUND process state.
                val c2 = c.build() as TraceMetric
                b.transportManager.log(c2, com.google.firebase.perf.v1.ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            11 -> {
                b as com.google.firebase.perf.session.gauges.CpuGaugeCollector
                c as Timer
                // The timer c is handed to the collector with the request for one reading.
                val reading = b.syncCollectCpuMetric(c)
                // Null readings are dropped, so the buffer holds only real readings.
                if (reading != null) {
                    b.cpuMetricReadings.add(reading)
                }
            }
            12 -> {
                b as com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
                c as RolloutsState
                b.onRolloutsStateChanged(c)
            }
            13 -> {
                b as HPValidateOTPFragment
                c as EditText
                val context = b.context
                // A fragment with no context gets no keyboard request. The flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                if (context != null) {
                    (context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                        c,
                        1
                    )
                }
            }
            14 -> {
                b as FragmentHpGenericListingBinding
                c as HPListingFragment
                try {
                    // Any exception from starting the cart count animation is caught and ignored,
                    // so run returns normally.
                    b.tvCartCount.startAnimation(c.cartAnimation)
                } catch (e: Exception) {
                }
            }
            15 -> {
                b as HPProductDetailsFragment
                c as List<Nothing>
                // The list replaces the secondary adapter's content; List<Nothing> is an unchecked
                // cast.
                b.secondaryAdapter.submitList(c)
            }
            16 -> {
                b as HPSearchSuggestionsActivityV2
                c as List<Nothing>
                // A null widgetAdapter skips the update.
                b.widgetAdapter?.submitList(c)
            }
            17 -> {
                b as FragmentServiceableBinding.CartLayout
                c as HPServiceableFragment
                try {
                    // Any exception from starting the cart count animation is caught and ignored,
                    // so run returns normally.
                    b.cartCount.startAnimation(
                        c.cartAnimation
                    )
                } catch (e: Exception) {
                }
            }
            // The whole branch is applyConfig called with the view and its config.
            18 -> CartOffersWidgetView.applyConfig(b as CartOffersWidgetView, c as HPCartOfferWidgetConfig)
            19 -> {
                b as AdapterItemHpNotificationSettingBinding
                c as HPNotificationSettingItemWidgetConfig
                val bool = c.notificationEnabled
                // A null notificationEnabled is treated as unchecked.
                val checked = bool ?: false
                b.settingSwitch.setChecked(checked)
                // The new dispatcher is attached after setChecked, so the state set just above is
                // not delivered to it.
                b.settingSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(c, 5))
            }
            20 -> {
                b as AppErrorMetric
                c as String
                try {
                    // Any Throwable from building the JSON or sending the event goes to
                    // Jumbo.logException instead of leaving run.
                    Jumbo.sendEvent(
                        "app_error_metrics",
                        c,
                        JumboHelper.appErrorMetricJson(b)
                    )
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            21 -> {
                b as com.microsoft.clarity.f.r
                c as WebViewAnalyticsEvent
                b.b.d(c.data, com.microsoft.clarity.l.b_2.Analytics)
            }
            22 -> {
                b as WebView
                c as com.microsoft.clarity.g.i_2
                // A null callback discards the result of the script.
                b.evaluateJavascript(c.U, null)
            }
            23 -> {
                b as GenericFormBottomSheet
                c as Ref.IntRef
                // A sheet that is not added to a host counts as null, and then nothing is
                // refreshed.
                val fragment: Fragment? = if (b.isAdded) b else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // Only refresh the row while the hosting activity is still alive
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed) &&
                        !b.recyclerView.isComputingLayout
                    ) {
                        // The row at index c.element is notified with ItemUpdatePayload(true) so
                        // it can be bound from the payload. Skipping while isComputingLayout is
                        // true avoids RecyclerView's exception for notify calls made during
                        // layout.
                        b.adapter?.notifyItemChanged(
                            c.element,
                            ItemUpdatePayload(true)
                        )
                    }
                }
            }
            24 -> {
                val reference = b as WeakReference<*>?
                c as androidx.appcompat.app.AppCompatDialog
                // A null reference and a cleared reference both give no activity, and then the
                // dialog is left as it is.
                val activity = if (reference != null) {
                    reference.get() as Activity?
                } else {
                    null
                }
                if (activity != null) {
                    // The dialog is dismissed only while its activity is neither destroyed nor
                    // finishing and the dialog is still showing.
                    if ((!activity.isDestroyed and !activity.isFinishing) && c.isShowing) {
                        c.dismiss()
                    }
                }
            }
            25 -> {
                b as RecyclerView
                c as List<Nothing>
                // 0 is View.VISIBLE, so the list is shown even when its adapter is not a
                // RendererAdapter.
                b.setVisibility(0)
                val adapter = b.adapter
                // Only a RendererAdapter takes the data; any other adapter, or none, leaves the
                // list shown but unchanged.
                if (adapter is RendererAdapter<*>) {
                    adapter.setData(c)
                }
            }
            26 -> {
                b as ChatBubbleSnippet
                c as View
                // Example: a bubble width of 300 with start spacing 16 and end spacing 24 gives
                // minWidth 260. A view 200 wide is widened to 260, and a view 280 wide is left
                // alone.
                val minWidth = b.bubbleLayout.getWidth() -
                        ChatFragmentHelper.getStartSpacing(b.bubbleConfig) -
                        ChatFragmentHelper.getEndSpacing(b.bubbleConfig)
                if (c.getWidth() < minWidth) {
                    c.getLayoutParams().width = minWidth
                    // The new width is in the layout params, so requestLayout is needed for the
                    // view to be measured again.
                    c.requestLayout()
                }
            }
            27 -> {
                b as VSearchBar
                c as String
            }
            28 -> {
                val context = b as Context
                val dialog = c as AlertDialog?
                if (!ListUtils2.isActivityInvalid(
                        ViewUtils2.getActivityFromContext(
                            context
                        )
                    ) && dialog != null && dialog.isShowing()
                ) {
                    // Dismissal requires a valid activity behind the context and a non-null dialog
                    // that is showing.
                    dialog.dismiss()
                }
            }
            else -> {
                // b is one batch of moves held in c.movesList. After every move in it has started,
                // the batch is emptied and removed, so it is run only once.
                b as ArrayList<ZBaseItemAnimator.MoveInfo>
                c as SqueezeItemAnimator
                val iterator: Iterator<ZBaseItemAnimator.MoveInfo> = b.iterator()
                while (iterator.hasNext()) {
                    val moveInfo: ZBaseItemAnimator.MoveInfo = iterator.next()
                    val holder: RecyclerView.ViewHolder = moveInfo.holder
                    val view: View = holder.itemView
                    val deltaX: Int = moveInfo.toX - moveInfo.fromX
                    val deltaY: Int = moveInfo.toY - moveInfo.fromY
                    // Only axes that moved are animated back to 0. Example: from (0,10) to (0,50)
                    // gives deltaX 0 and deltaY 40, so only translationY is animated.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f)
                    }
                    // view.animate() returns the view's one ViewPropertyAnimator, so this is the
                    // same animator that holds the translation targets set above.
                    val animation: ViewPropertyAnimator = view.animate()

                    // The holder is tracked in pendingMoves and the view marked transient before
                    // the start, so RecyclerView does not recycle the view mid-animation.
                    // SqueezeMoveListener gets the deltas and the animator.
                    c.pendingMoves.add(holder)
                    view.setHasTransientState(true)
                    animation.setDuration(c.moveDuration)
                        .setListener(SqueezeMoveListener(c, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // The batch is cleared only after the loop, since clearing it while iterating
                // would break the iterator.
                b.clear()
                c.movesList.remove(b)
            }
        }
    }
}
