/*
 * A single Runnable type that carries posted UI work for many unrelated snippet, chat and payment
 * classes. A caller builds it with a target object and an integer action id, then posts it. When
 * run, it casts the target to the type that id expects and performs that action. The actions
 * include hiding a progress bar, starting an MQTT connect, advancing a carousel page, starting a
 * shine animation, placing a dots indicator and showing the keyboard. Nothing is shared between
 * instances; each holds only its own target and id.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.application.services.partner.R
import com.zomato.mqtt.MqttConnectActionListener
import com.zomato.mqtt.MqttConnectionManager
import com.zomato.mqtt.init.MqttInitializer
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ItemAnimatorHelper
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.DeferredCallbackView
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetHelper
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.TitleShineHideListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetView
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Snippet
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView
import com.zomato.ui.lib.utils.setGradientBackgroundColors
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.focusAndShowKeyboard

/**
 * Runs one of several posted UI actions on [target], selected by [actionId].
 */
class SnippetActionRunnable(
    val target: Any,
    val actionId: Int,
) : Runnable {
    override fun run() {
        // Each branch casts target without a check, so a target whose type does not match its id
        // makes run throw ClassCastException.
        when (actionId) {
            0 -> {
                val snippet = target as LinearProgressBarSnippet
                snippet.linearProgressBar?.visibility = View.GONE
            }

            1 -> {
                val mqtt = target as MqttConnectionManager
                try {
                    // The client is told whether the app is in the foreground before any connect
                    // is attempted.
                    mqtt.client?.onConnecting(
                        mqtt.connectionParams,
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    )
                    // Only connect while the app is in the foreground
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        MqttInitializer.logger?.logEvent("CONNECT_REQUEST")
                        // The listener is attached to the token that connect returns, so it
                        // receives this attempt's success or failure.
                        mqtt.getAsyncClient().connect(mqtt.buildConnectOptions()).actionCallback =
                            MqttConnectActionListener(mqtt)
                    }
                } catch (ex: IllegalArgumentException) {
                    // An IllegalArgumentException from building options or connecting is reported
                    // as a failure, and a reconnect is scheduled instead of the error propagating.
                    mqtt.client?.onConnectionFailed(mqtt.getAsyncClient().clientId, ex.message, false)
                    mqtt.scheduleReconnect()
                }
            }

            2 -> {
                val itemAnimatorHelper = target as ItemAnimatorHelper
                val recyclerView = itemAnimatorHelper.recyclerView
                // While the animator is still running, the finished listener is handed to it.
                // Otherwise the end callback fires at once.
                if (recyclerView.itemAnimator?.isRunning() == true) {
                    val itemAnimator = recyclerView.itemAnimator
                    itemAnimator?.isRunning(itemAnimatorHelper.finishedListener)
                } else {
                    itemAnimatorHelper.endCallback?.onAnimationsFinished()
                }
            }

            3 -> {
                val stateListDrawable = target as StateListDrawable
                // An empty state array drops every state flag, so the drawable shows its default
                // item.
                stateListDrawable.state = IntArray(0)
            }

            4 -> {
                val deferredCallbackView = target as DeferredCallbackView
                // The flag makes the callback run at most once. The pending runnable is removed
                // first, so the other path cannot fire it again.
                if (!deferredCallbackView.isCallbackInvoked) {
                    deferredCallbackView.removeCallbacks(deferredCallbackView.pendingRunnable)
                    deferredCallbackView.pendingRunnable = null
                    deferredCallbackView.callback?.invoke()
                    deferredCallbackView.isCallbackInvoked = true
                }
            }

            5 -> {
                val snippet = target as AccordionSnippetHelper
                AccordionSnippetHelper.fadeViewRunnablePostAnimation(snippet)
            }

            6 -> {
                val view = target as CrystalVideoSnippetView
                CrystalVideoSnippetView.setUpProgressBar(view)
            }

            7 -> {
                val view = target as TagLayoutType6View
                view.applyCornerRadius()
            }

            8 -> {
                val view = target as CarouselGalleryView
                if (view.viewPager != null) {
                    val viewPagerindex = view.viewPager!!.currentItem
                    val zCarouselGalleryRvData = view.data
                    // On the last page, wrap around to the first one unless looping is off
                    if (viewPagerindex == ((if (zCarouselGalleryRvData == null) 0 else zCarouselGalleryRvData.items?.size) ?: 0) - 1) {
                        // The `?: return` exits run if data turns null between reads.
                        if (view.data != null && !(view.data ?: return).stopAtLastItem) {
                            view.currentPage = 0
                            if ((view.data ?: return).indicatorPosition !== IndicatorPosition.none) {
                                if (view.viewPager != null) {
                                    // The dots indicator is reset and reattached, so it restarts
                                    // at the first dot together with the pager.
                                    view.dotsIndicator.reset()
                                    val indicator = view.dotsIndicator
                                    indicator.attachToPager(view.viewPager!!)
                                }
                            }
                            val vp = view.viewPager
                            // The second argument is true unless scrollType is 2.
                            vp?.setCurrentItem(0, view.data?.scrollType != 2)
                            return
                        }
                    }
                }
                // Example of the normal path: with 5 items and currentPage 3, the page becomes 4.
                // If currentPage reaches 5, it wraps to 0 unless stopAtLastItem is set.
                view.currentPage++
                if ((view.data?.items?.size ?: 0) == view.currentPage) {
                    if (view.data != null && !(view.data ?: return).stopAtLastItem) {
                        view.currentPage = 0
                    }
                }
                view.viewPager?.setCurrentItem(view.currentPage, view.data?.scrollType != 2)
            }

            9 -> {
                val viewHolder = target as ImageTextType24.ImageTextType24Holder
                // Delivers a click for the holder's current data to its listener, if one is set.
                viewHolder.listener?.onSnippetClicked(viewHolder.data)
            }

            10 -> {
                val view = target as V3ImageTextSnippetType6View
                view.shine.visibility = View.VISIBLE
                setGradientBackgroundColors(
                    view.shine,
                    view.shimmerColors,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                // The shine moves from 0 to the right container's measured width minus the size_25
                // dimension. This needs the container to be measured already, which a posted
                // runnable usually allows.
                view.shineAnimator =
                    ObjectAnimator.ofFloat(
                        view.shine, View.TRANSLATION_X, 0f,
                        view.rightContainer.measuredWidth - view.context.resources.getDimensionPixelOffset(R.dimen.size_25).toFloat()
                    )
                // Each pass lasts 1500 ms. With a repeat count of 2 it plays three times. A null
                // interpolator gives linear motion.
                view.shineAnimator?.duration = 1500
                if (view.shineAnimator != null) {
                    view.shineAnimator?.repeatCount = 2
                }
                if (view.shineAnimator != null) {
                    view.shineAnimator?.interpolator = null
                }
                if (view.shineAnimator != null) {
                    // TitleShineHideListener is added before start, so it sees the animation end.
                    view.shineAnimator?.addListener(TitleShineHideListener(view))
                }
                if (view.shineAnimator != null) {
                    view.shineAnimator?.start()
                }
            }

            11 -> {
                val tooltip = target as PopupWindow
                tooltip.dismiss()
            }

            12 -> {
                val snippet = target as OtpFieldSnippetView
                if (snippet.inputView != null) {
                    // Focus is requested before the keyboard is shown, because the input method
                    // attaches to the focused view.
                    snippet.inputView?.requestFocus()

                    // Show the keyboard
                    val et = snippet.inputView
                    if (et != null) {
                        val imm = et.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(et, 1)
                    }
                }
            }

            13 -> {
                val snippet = target as RatingSnippetType1
                RatingSnippetType1.flushAdjustConfigFlags(snippet)
            }

            14 -> {
                val view = target as ResCardCarouselItem
                // Sets the item's pressed state.
                view.isPressed = true
            }

            15 -> {
                val snippet = target as ResCardV2Type3Snippet
                val verticalPadding = snippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val tv2Width = snippet.curvedTv2?.measuredWidth ?: 0
                val bottomRightTagWidth = snippet.bottomRightTag.measuredWidth
                val dotsIndicatorWidth = (snippet.media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.measuredWidth ?: 0
                val screenWidth = ViewUtils.getScreenWidth()
                // Space taken by the bottom right tag, only when the card has one
                val rightTagSpace = if (snippet.carouselData?.bottomRightTagData == null) 0 else bottomRightTagWidth + verticalPadding

                // Centres the dots indicator in the space left beside the tags
                val containerFillerSpacing = (screenWidth - (verticalPadding * 2 + (tv2Width + rightTagSpace))) / 2
                // Example: screen 1080, spacing 16, tv2 200, tag 100 present (space 116). The
                // filler is (1080 - (32 + 316)) / 2 = 366. With dots width 60, the position is 366
                // - 30 + 116 = 452.
                val position = containerFillerSpacing - (dotsIndicatorWidth / 2) +
                    (if (snippet.carouselData?.bottomRightTagData != null) bottomRightTagWidth + verticalPadding else 0)

                val animatedDotDashPagerIndicator = snippet.media.dotsIndicator as? AnimatedDotDashPagerIndicator
                if (animatedDotDashPagerIndicator != null) {
                    // The start margin is applied only when the indicator is an
                    // AnimatedDotDashPagerIndicator. Otherwise the computed position goes unused.
                    ViewUtils.setMargins(animatedDotDashPagerIndicator, start = position)
                }
            }

            16 -> {
                val host = target as SnackbarSnippetType3Host
                SnackbarSnippetType3Host.dismiss(host)
            }

            17 -> {
                val viewModel = target as VideoPlayerViewModel
                // For a playable video, this stops autoplay, cancels the pending hide of the
                // controls and mutes the player. Ids 17 and 18 do the same steps.
                if (viewModel.isPlayable()) {
                    viewModel.setAutoPlay(false)
                    viewModel.cancelHideControls()
                    viewModel.playerHelper?.setVolume(0f)
                }
            }

            18 -> {
                val viewModel = target as VideoPlayerViewModel
                if (viewModel.isPlayable()) {
                    viewModel.setAutoPlay(false)
                    viewModel.cancelHideControls()
                    viewModel.playerHelper?.setVolume(0f)
                }
            }

            19 -> {
                val snippet = target as LinearProgressBar
                LinearProgressBar.updatePageViewCount(snippet)
            }

            20 -> {
                val tv = target as MultiAutoCompleteTextView
                // Opens the suggestion drop-down of the text view.
                tv.openDropDown()
            }

            21 -> {
                val activity = target as NativeOTPActivity
                NativeOTPActivity.onDelayElapsed(activity)
            }

            else -> {
                // Any id outside 0 to 21, negative ones included, ends here, so the target must
                // then be a ZTextInputField.
                val zTextField = target as ZTextInputField
                zTextField.focusAndShowKeyboard()
            }
        }
    }

}
