@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.source.hls

import android.animation.AnimatorSet
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.WithinAppServiceConnection
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.HPViewTooltip
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.utility.HPToolbarView
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView
import com.microsoft.clarity.f.t
import com.microsoft.clarity.f.u
import com.zomato.android.zcommons.aerobar.AeroBarController
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.tabbed.location.TabbedLocationHelper

/**
 * Runnable that performs one of several deferred actions on [b], selected by [a].
 */
class m(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Runnable {
    /**
     * Each code in a expects b to be one fixed type, and a mismatch throws ClassCastException.
     * Codes with no branch of their own, 5 among them, go to the else branch, so b must then be a
     * TabbedLocationHelper.
     */
    override fun run() {
        when (a) {
            0 -> {
                // HlsSampleStreamWrapper's maybeFinishPrepareRunnable (its private maybeFinishPrepare).
                (b as HlsSampleStreamWrapper).maybeFinishPrepare()
            }

            1 -> {
                // RtspMediaPeriod.InternalListener's posted prepare finish on its period (stubs' stand-in).
                (b as com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.InternalListener).period().maybeFinishPrepare()
            }

            2 -> {
                (b as SsMediaSource).startLoadingManifest()
            }

            3 -> {
                // PlayerControlView's updateProgressAction (its private updateProgress).
                (b as com.google.android.exoplayer2.ui.PlayerControlView).updateProgress()
            }

            4 -> {
                // The carousel's posted keyline refresh; the served material has no refreshKeylineState, so a new layout.
                (b as CarouselLayoutManager).requestLayout()
            }

            6 -> {
                val searchView = b as com.google.android.material.search.SearchViewAnimationHelper
                val animatorSet: AnimatorSet = searchView.getExpandCollapseAnimatorSet(true)
                // The listener is added before start() so it receives every callback of this run.
                // SearchViewAnimationHelper.startShowAnimationExpand's posted body: its listener is the
                // helper's own anonymous one (the first), which shows the view and marks the search shown.
                animatorSet.addListener(
                    Class.forName("com.google.android.material.search.SearchViewAnimationHelper\$1")
                        .getDeclaredConstructor(com.google.android.material.search.SearchViewAnimationHelper::class.java)
                        .apply { isAccessible = true }
                        .newInstance(searchView) as android.animation.Animator.AnimatorListener
                )
                animatorSet.start()
            }

            // ClearTextEndIconDelegate.tearDown's posted body: the clear icon animates back in.
            7 -> {
                (b as com.google.android.material.textfield.ClearTextEndIconDelegate).animateIcon(true)
            }

            8 -> {
                val v = (b as MaterialTimePicker).activePresenter
                // Nothing happens unless the active presenter is the text input one.
                if (v is com.google.android.material.timepicker.TimePickerTextInputPresenter) {
                    v.resetChecked()
                }
            }

            9 -> {
                // FirebaseInstallations.getId's posted body.
                (b as com.google.firebase.installations.FirebaseInstallations).doRegistrationOrRefresh(false)
            }

            10 -> {
                val messaging = b as FirebaseMessaging
                // The sync starts only while auto-init is enabled.
                if (messaging.autoInit.isEnabled()) {
                    messaging.startSyncIfNecessary()
                }
            }

            11 -> {
                val intentRequest = b as WithinAppServiceConnection.BindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentRequest.intent.action + " finishing.")
                // trySetResult does not throw if the task already has a result, so a late finish
                // from the service does no harm.
                intentRequest.taskCompletionSource.trySetResult(null)
            }

            12 -> {
                val trace = b as AppStartTrace
                // The pre-draw time is set only here, so the start metric is recorded once even if
                // this runnable is posted more than once.
                if (trace.preDrawPostTime == null) {
                    trace.preDrawPostTime = Timer()
                    // The metric's start is the start timer's, and its duration is the time from it
                    // to the new pre-draw time.
                    val startTime = trace.getStartTimerCompat().wallClockMicros
                    val metric: TraceMetric.Builder = trace.experimentTtid
                    metric.setClientStartTimeUs(startTime)
                    metric.setDurationUs(trace.getStartTimerCompat().getDurationMicros(trace.preDrawPostTime))
                    trace.logExperimentTrace(metric)
                }
            }

            13 -> {
                HPAddToCartViewV2.onPosted(b as HPAddToCartViewV2)
            }

            14 -> {
                HPStepperView.onPosted(b as HPStepperView)
            }

            15 -> {
                (b as HPViewTooltip.TooltipPopup).onPosted()
            }

            16 -> {
                HPToolbarView.onPosted(b as HPToolbarView)
            }

            17 -> {
                (b as HPCartErrorActivityV2).getBinding().recyclerView.scrollToPosition(0)
            }

            18 -> {
                val activity = b as HpCheckoutPaymentActivity
                // Posted work can run after the activity has begun closing, so the loader is
                // hidden only while it is still alive.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.binding.loaderView.setVisibility(ViewUtils2.toVisibility(false))
                }
            }

            19 -> {
                val hPListingFragment = b as HPListingFragment
                // It returns -1 when no item is fully visible, as during a scroll. currentPage
                // then keeps its last value, and the indicator and auto-scroll still run from it.
                val firstCompletelyVisibleBannerPosition = hPListingFragment.mainLayoutManager.findFirstCompletelyVisibleItemPosition()
                if ((firstCompletelyVisibleBannerPosition != -1)) {
                    hPListingFragment.currentPage = firstCompletelyVisibleBannerPosition
                }
                hPListingFragment.updatePageIndicator()
                hPListingFragment.autoScrollToNextBanner()
            }

            20 -> {
                (b as HpSearchLocationActivity).getBinding().searchField.requestFocus()
            }

            21 -> {
                val hpPasswordFragment = b as HpPasswordFragment
                // context is null once the fragment is detached, so the keyboard is shown only
                // while it is attached. The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                val context = hpPasswordFragment.context
                if (context != null) {
                    val systemService = context.getSystemService("input_method")
                    (systemService as InputMethodManager).showSoftInput(hpPasswordFragment.binding.passwordInput, 1)
                }
            }

            22 -> {
                val hpResetPasswordFragment = b as HpResetPasswordFragment
                // Same guard as code 21, since a detached fragment has no context.
                val context = hpResetPasswordFragment.context
                if (context != null) {
                    val systemService = context.getSystemService("input_method")
                    (systemService as InputMethodManager).showSoftInput(hpResetPasswordFragment.binding.passwordInput, 1)
                }
            }

            23 -> {
                (b as HPServiceableFragment).binding.recyclerView.scrollToPosition(0)
            }

            24 -> {
                (b as HPOrderDeliveryStatusAeroBarView).onPosted()
            }

            25 -> {
                val xVar = b as com.microsoft.clarity.f.x
                // Runs for as long as the thread lives; never returns.
                while (true) {
                    com.microsoft.clarity.n.d_2.a(t(xVar), u(xVar), null, 10)
                }
            }

            26 -> {
                AeroBarController.onPosted(b as AeroBarController)
            }

            27 -> {
                (b as BaseGenericBottomSheet).restartLoadJob()
            }

            28 -> {
                (b as ReferralScratchCardFragment).isReady = true
            }

            else -> {
                TabbedLocationHelper.onPosted(b as TabbedLocationHelper)
            }
        }
    }
}
