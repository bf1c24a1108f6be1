/*
 * Bundles many unrelated deferred bodies into one Runnable. run() switches on the integer action
 * code and casts target and payload to the types that code expects, so whoever builds an instance
 * must pair each code with matching objects, or the cast throws ClassCastException on the thread
 * that runs it. Codes 0 to 28 each pick one body, and any other code falls through to the
 * story-fragment animation body. The bodies cover player event forwarding, audio track release,
 * future cancellation, date input errors, event and thread helpers, performance metrics, and UI
 * scrolling, tooltip, animation and bottom-sheet sizing. The only cross-run state touched is
 * static state of other classes, such as DefaultAudioSink's release counter and executor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Bundle
import android.os.StrictMode
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.AndroidMemoryReading
import com.elsavo.app.databinding.ActivityHpSearchSuggestionsV2Binding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPViewTooltip
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetController
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Date

/**
 * Runs one of several deferred actions, selected by [action], on [target] with [payload].
 */
class ActionRunnable(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Each call runs exactly one branch chosen from action; the instance keeps no mutable state of
     * its own, so everything a branch needs must arrive through target and payload.
     */
    override fun run() {
        when (action) {
            // MediaSourceList.ForwardingEventListener.onDrmKeysLoaded's posted body: the list's listener hears it,
            // for the window and period in the pair (the outer list through javac's this$0, read by reflection).
            0 -> {
                // The pair carries the window index first and the media period id second, and the
                // id may be null.
                val eventParameters = payload as Pair<*, *>
                // The outer instance is read from a private field by name on every run; if the
                // class has no such field, NoSuchFieldException propagates out of run().
                val forwarding = target as MediaSourceList.ForwardingEventListener
                (forwarding.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(forwarding) as MediaSourceList).eventListener
                    .onDrmKeysLoaded(eventParameters.first as Int, eventParameters.second as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?)
            }
            // AudioRendererEventListener.EventDispatcher.decoderReleased's posted body.
            1 -> com.google.android.exoplayer2.util.Util.castNonNull(
                (target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).listener
            ).onAudioDecoderReleased(payload as String)

            // AudioRendererEventListener.EventDispatcher.disabled's posted body.
            2 -> {
                val counters = payload as DecoderCounters
                // ensureUpdated is called before the listener sees the counters, so values written
                // on the renderer's thread are visible on the thread running this action.
                counters.ensureUpdated()
                (target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).listener!!.onAudioDisabled(counters)
            }

            // AudioRendererEventListener.EventDispatcher.audioSinkError's posted body.
            3 -> (target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).listener!!
                .onAudioSinkError(payload as Exception)

            // DefaultAudioSink.releaseAudioTrackAsync's body: the track is released off the playback
            // thread, and the release executor shuts down once no release is pending.
            4 -> {
                val audioTrack = target as AudioTrack
                val releasingConditionVariable = payload as ConditionVariable
                // The finally block makes sure the condition variable opens and the pending count
                // drops even if flush or release throws; without it a waiter would block forever
                // and the executor would never shut down.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releasingConditionVariable.open()
                    // The decrement, the zero check and the clearing of releaseExecutor happen as
                    // one step under releaseExecutorLock with respect to any other code holding
                    // that lock.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            // With two releases pending, the first to finish brings the count to 1
                            // and leaves the executor running; the second brings it to 0, shuts
                            // the executor down and sets the field to null.
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            // DrmSessionEventListener.EventDispatcher.drmKeysRestored's body for one listener.
            5 -> {
                // The dispatcher supplies the window index and period id; the payload is the
                // listener that receives them.
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (payload as DrmSessionEventListener).onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }

            // AdsMediaSource.AdPrepareListener.onPrepareComplete's posted body: the ads loader hears that
            // the ad is prepared, on the outer source (javac's this$0, read by reflection).
            6 -> {
                val listener = target as AdsMediaSource.AdPrepareListener
                val mediaPeriodId = payload as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
                val source = listener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(listener) as AdsMediaSource
                // The ad group index and the ad's index within that group are read from the period
                // id and passed to the loader together with the outer source.
                source.adsLoader.handlePrepareComplete(source, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)
            }

            // Util.transformFutureAsync's listener on its output: cancelling the output cancels the input future.
            7 -> {
                val outputFuture = target as com.google.common.util.concurrent.SettableFuture<*>
                // cancel(false) stops the input future without interrupting a thread that may be
                // running it; when the output completed normally, nothing happens.
                if (outputFuture.isCancelled) (payload as com.google.common.util.concurrent.ListenableFuture<*>).cancel(false)
            }

            // VideoRendererEventListener.EventDispatcher.disabled's posted body.
            8 -> {
                val counters = payload as DecoderCounters
                // As in action 2, the counters are updated before the video listener receives
                // them.
                counters.ensureUpdated()
                (target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).listener!!.onVideoDisabled(counters)
            }

            // Builds a three-line error for the date text field from the invalid-format message,
            // the typed text, and today's date formatted with the watcher's own format as an
            // example, then notifies the watcher.
            9 -> {
                val datePickerTextInput = target as com.google.android.material.datepicker.DateFormatTextWatcher
                val inputText = payload as String
                val textInputLayout: TextInputLayout = datePickerTextInput.textInputLayout
                val context: Context = textInputLayout.getContext()
                val invalidFormatString: String = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces, so the quoted input and the example do not
                // wrap inside themselves in the error view.
                val dateString: String = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    inputText.replace(' ', '\u00a0') // Non-breaking space
                )
                // Today is taken from the UTC calendar's millisecond time and rendered through the
                // watcher's dateFormat, so the example matches the format the field expects.
                val exampleString: String = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    datePickerTextInput.dateFormat.format(
                        Date(com.google.android.material.datepicker.UtcDates.getTodayCalendar().getTimeInMillis())
                    )
                        .replace(' ', '\u00a0') // Non-breaking space
                )
                textInputLayout.setError(invalidFormatString + "\n" + dateString + "\n" + exampleString)
                // onInvalidDate runs only after the error text is set on the layout.
                datePickerTextInput.onInvalidDate()
            }

            10 -> {
                // The entry's key is the handler to call; the entry's value is not used here.
                val eventHandle = target as Map.Entry<*, *>
                // The event cast is unchecked because of erasure, so an event of the wrong kind
                // only fails inside the handler.
                val event = payload as com.google.firebase.events.Event<Any?>
                (eventHandle.key as com.google.firebase.events.EventHandler<Any?>).handle(event)
            }

            11 -> {
                val firebaseThread = target as com.google.firebase.concurrent.CustomThreadFactory
                val runnable = payload as Runnable
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread before the task runs, so the task runs under them. A null policy keeps
                // whatever policy the thread already has.
                android.os.Process.setThreadPriority(firebaseThread.priority)
                if (firebaseThread.policy != null) {
                    StrictMode.setThreadPolicy(firebaseThread.policy as StrictMode.ThreadPolicy)
                }
                // Priority and policy are not restored after the task, so they stay on whatever
                // thread ran this action.
                runnable.run()
            }

            12 -> {
                val command = target as Runnable
                val taskCompletionSource = payload as com.google.firebase.concurrent.DelegatingScheduledFuture.Completer<Any?>
                // Exceptions from the command are handed to the scheduled future's completer
                // instead of escaping run(). Errors and other non-Exception throwables still
                // propagate.
                try {
                    command.run()
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            13 -> {
                target as com.google.firebase.inappmessaging.internal.DeveloperListenerManager.ImpressionExecutorAndListener
                // This action always fails.
                throw NullPointerException()
            }

            14 -> {
                // The intent may be null and is passed through as is. The private method is looked
                // up by name and made accessible on each run, target must be the callbacks
                // instance, and exceptions thrown by the method arrive wrapped in
                // InvocationTargetException.
                val originalIntent = payload as Intent?
                // FcmLifecycleCallbacks.onActivityCreated's posted body: the opened notification is logged.
                Class.forName("com.google.firebase.messaging.FcmLifecycleCallbacks")
                    .getDeclaredMethod("logNotificationOpen", Intent::class.java)
                    .apply { isAccessible = true }
                    .invoke(target, originalIntent)
            }

            15 -> {
                val gaugeManager = target as com.google.firebase.perf.session.gauges.MemoryGaugeCollector
                // The timer may be null and is handed to the synchronous collection unchanged.
                val timer = payload as Timer?
                val reading: AndroidMemoryReading? = gaugeManager.syncCollectMemoryMetric(timer)
                // A reading is stored only when collection produced one, so a null result leaves
                // the readings list untouched.
                if (reading != null) {
                    gaugeManager.memoryMetricReadings.add(reading)
                }
            }

            16 -> {
                val transportManager = target as com.google.firebase.perf.transport.TransportManager
                val transportContext = payload as com.google.firebase.perf.transport.PendingPerfEvent
                // The pending event supplies both the metric builder and the app state, passed to
                // the synchronous log in that order.
                transportManager.syncLog(transportContext.perfMetricBuilder, transportContext.appState)
            }

            // Measures the anchor in screen coordinates, shifts that rectangle into the root's
            // coordinate space, adds the tooltip content to the root, and leaves final placement
            // to a pre-draw listener.
            17 -> {
                val tooltipView = target as HPViewTooltip
                val root = payload as ViewGroup
                val parentRect = Rect()
                tooltipView.anchorView.getGlobalVisibleRect(parentRect)
                val childRect = Rect()
                val globalOffset = Point()
                // globalOffset receives the root's offset from the screen origin, which is
                // subtracted from every edge below.
                root.getGlobalVisibleRect(childRect, globalOffset)
                val targetLocation = IntArray(2)
                tooltipView.anchorView.getLocationOnScreen(targetLocation)
                // If the anchor's top is at 500 on screen and the root's offset is 80, the top
                // becomes 420 inside the root.
                parentRect.top -= globalOffset.y
                parentRect.bottom -= globalOffset.y
                // left uses the anchor's on-screen x rather than its visible rectangle, so it
                // keeps the anchor's real left edge even when part of the anchor is clipped; right
                // still comes from the visible rectangle.
                parentRect.left = targetLocation[0] - globalOffset.x
                parentRect.right -= globalOffset.x
                // -2 is WRAP_CONTENT for both width and height, so the content takes its own
                // measured size.
                root.addView(
                    tooltipView.contentView,
                    -2,
                    -2
                )
                // The listener receives the anchor rectangle and the root, and it runs after the
                // content has been measured inside the root, when its size is known.
                tooltipView.contentView.getViewTreeObserver()
                    .addOnPreDrawListener(tooltipView.TooltipPreDrawListener(parentRect, root))
            }

            18 -> {
                val splashActivity = target as MerchantSplashActivity
                val bundle = payload as Bundle
                val elsaVoState = ElsaVoManager.state
                val state = ElsaVoManager.state
                // When the state is null nothing opens; otherwise the bundle is handed to it
                // together with the splash activity.
                state?.openElsavo(splashActivity, bundle)
            }

            19 -> {
                val productBigImageFragment = target as HPProductBigImageFragment
                val position = payload as Int?
                if (productBigImageFragment.isFragmentActive()) {
                    // The lazy scroller is created on first use and reused after that, so each
                    // call retargets the same scroller object.
                    productBigImageFragment.smoothScrollerLazy.value.targetPosition = position!!
                    val imagesRv: RecyclerView = productBigImageFragment.binding.recyclerView
                    // Only a LinearLayoutManager starts the smooth scroll; any other layout
                    // manager, or none, makes this a silent no-op.
                    val layoutManager: RecyclerView.LayoutManager? = imagesRv.layoutManager
                    (layoutManager as? LinearLayoutManager)?.startSmoothScroll(productBigImageFragment.smoothScrollerLazy.value)
                }
            }

            20 -> {
                val fragment = target as HPProductDetailsFragment
                val position = payload as Int?
                if (fragment.isFragmentActive()) {
                    fragment.smoothScroller.targetPosition = position!!
                    val mainRv: RecyclerView = fragment.binding.imagesRv
                    val layoutManager: RecyclerView.LayoutManager? = mainRv.layoutManager
                    (layoutManager as? LinearLayoutManager)?.startSmoothScroll(fragment.smoothScroller)
                }
            }

            21 -> {
                val pager = target as ViewPager2
                val currentIndex = payload as Int
                // Passing true animates the page change instead of jumping straight to the page.
                pager.setCurrentItem(currentIndex, true)
            }

            22 -> {
                val detailsV2Fragment = target as HPProductDetailsV2Fragment
                val position = payload as Int?
                if (detailsV2Fragment.isFragmentActive()) {
                    detailsV2Fragment.smoothScroller.targetPosition = position!!
                    val mainRv: RecyclerView = detailsV2Fragment.binding.widgetsRecyclerView
                    val layoutManager: RecyclerView.LayoutManager? = mainRv.layoutManager
                    (layoutManager as? LinearLayoutManager)?.startSmoothScroll(detailsV2Fragment.smoothScroller)
                }
            }

            23 -> {
                val iconView = target as HPIconTextView
                val fragment = payload as HPQLDetailFragment
                // Any Exception from building or starting the cart animation is swallowed, and
                // only its cause is logged.
                try {
                    val animation = fragment.cartAnimation
                    iconView.startAnimation(animation)
                } catch (ex: Exception) {
                    val cause = ex.cause
                    // An exception that has no cause is dropped without being logged.
                    if (cause != null) {
                        val elsaVoState = ElsaVoManager.state
                        ElsaVoManager.logException(cause)
                    }
                }
            }

            24 -> {
                val binding = target as ActivityHpSearchSuggestionsV2Binding
                val activity = payload as HPSearchSuggestionsActivityV2
                // Any Exception from reading the cart icon or starting the animation is ignored,
                // so a failure leaves the header unchanged.
                try {
                    val cartActionView: View = binding.searchHeader.cartIcon
                    val animation = activity.cartAnimation
                    cartActionView.startAnimation(animation)
                } catch (ignored: Exception) {
                }
            }

            25 -> {
                val vm = target as HpOffersWidgetController
                val config = payload as HpOffersWidgetConfig
                // This action only defers the call; the controller and config are passed unchanged
                // to the static applyConfig.
                HpOffersWidgetController.applyConfig(vm, config)
            }

            26 -> {
                val event = target as AnalyticsEvent
                val content = payload as com.microsoft.clarity.f.r
                com.microsoft.clarity.n.d_2.a(
                    com.microsoft.clarity.f.p(event, content),
                    com.microsoft.clarity.f.q(content),
                    null,
                    10
                )
            }

            // Caps the list height at a share of the screen height given by backgroundDim. With a
            // screen of 2000 and backgroundDim 0.6, the cap is 1200, so a list 1500 tall gets 1200
            // while one 900 tall keeps 900.
            27 -> {
                val recyclerView = target as View
                val bottomSheet = payload as ActionsBottomSheet
                val newHeight = Math.min(
                    recyclerView.height,
                    (ViewUtils2.getScreenHeight() * bottomSheet.backgroundDim).toInt()
                )
                // The list's direct parent must be the view that carries BottomSheetBehavior, or
                // from() throws IllegalArgumentException.
                val root = recyclerView.getParent() as View
                val behaviour: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(root)
                // Passing false applies the peek height without animating it.
                behaviour.setPeekHeight(newHeight, false)
                // The same capped value becomes the list's layout height, so the list is never
                // taller than the sheet's peek height.
                recyclerView.getLayoutParams().height =
                    Math.min(recyclerView.height, (ViewUtils2.getScreenHeight() * bottomSheet.backgroundDim).toInt())
            }

            // Sets the sheet's peek height to the item view's height; when the dialog or its
            // design_bottom_sheet container is missing, nothing changes.
            28 -> {
                val filtersSheet = target as FiltersBottomSheet
                val topSellerItemView = payload as FrameLayout
                // height reads 0 if the item view has not been laid out yet, which would give a
                // peek height of 0.
                val requiredHeight = topSellerItemView.height
                val dialog: Dialog? = filtersSheet.dialog
                val bottomSheet: FrameLayout? =
                    if (dialog == null) null else dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                if (bottomSheet != null) {
                    val behaviour: BottomSheetBehavior<View> =
                        BottomSheetBehavior.from<View>(bottomSheet)
                    // Passing false sets the peek height without animation.
                    behaviour.setPeekHeight(requiredHeight, false)
                }
            }

            else -> {
                // Any code outside 0 to 28 lands here. The body runs only when the fragment is
                // added and its activity is neither finishing nor destroyed; it then reverses the
                // up animation, fades the overlay and content from opaque to clear, and unmutes
                // the story.
                val animationFragment = target as ZStoryFragmentType4
                val animationUp = payload as ObjectAnimator?
                val tempFragment: Fragment? = if (animationFragment.isAdded) animationFragment else null
                if (tempFragment != null) {
                    val fragmentActivity: Activity? = tempFragment.getActivity()
                    if (fragmentActivity != null) {
                        val activity: Activity? =
                            if (!fragmentActivity.isFinishing and !fragmentActivity.isDestroyed) fragmentActivity else null
                        if (activity != null) {
                            // These bare !! checks throw NullPointerException before any animation
                            // starts if the animator or the binding is missing.
                            animationUp!!
                            animationFragment.binding!!
                            animationUp.reverse()
                            animationFragment.binding!!.overlayView.setAlpha(1.0f)
                            // The overlay fade is 50 ms shorter than duration and the content fade
                            // is 100 ms shorter; with a duration of 300, they last 250 ms and 200
                            // ms, so the content vanishes first. setListener(null) drops any
                            // listener left on the view's animator.
                            animationFragment.binding!!.overlayView.animate().alpha(0.0f)
                                .setDuration((animationFragment.duration - 50).toLong()).setListener(null)
                            animationFragment.binding!!.contentView.setAlpha(1.0f)
                            animationFragment.binding!!.contentView.animate().alpha(0.0f)
                                .setDuration((animationFragment.duration - 100).toLong()).setListener(null)
                            // The story is unmuted right away, without waiting for the fades to
                            // finish.
                            animationFragment.isMuted = false
                        }
                    }
                }
            }
        }
    }
}
