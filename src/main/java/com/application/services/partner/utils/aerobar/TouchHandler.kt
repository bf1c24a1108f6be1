/*
 * Serves as one View.OnTouchListener for many unrelated targets, with handlerKind choosing which
 * type target is cast to and how that target reacts to the event. A kind paired with a target of
 * another type throws ClassCastException on the first touch. The return value tells the framework
 * whether the event is consumed. Most kinds return false so the touched view still handles the
 * event; kind 8 always returns true, kind 1 returns true only for scroll actions, and kinds 4, 5
 * and the fallback return whatever the callee reports.
 */
package com.application.services.partner.utils.aerobar

import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.application.services.uikit.databinding.LayoutCardContainerBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextType74View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LottieViewHolder

/** Touch listener shared by several views; [handlerKind] selects how [target] reacts to the event. */
class TouchHandler(
    private val target: Any,
    private val handlerKind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (handlerKind) {
            // Same rule as the container's own pager listener: down or move cancels the
            // auto-scroll, and any other action, cancel included, schedules it again.
            0 -> {
                val self = target as AerobarContainerView
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        self.scheduleAutoScroll(schedule = false)
                    }

                    MotionEvent.ACTION_UP -> {
                        self.scheduleAutoScroll(schedule = true)
                    }

                    else -> {
                        self.scheduleAutoScroll(schedule = true)
                    }
                }
                false
            }

            1 -> {
                val self = target as LayoutCardContainerBinding
                when (event.action) {
                    // Only scroll actions are forwarded to the card root and consumed; all others
                    // return false.
                    MotionEvent.ACTION_SCROLL -> {
                        val card = self.root
                        card.onTouchEvent(event)
                        true
                    }
                    else -> false
                }
            }

            2 -> {
                val self = target as HPAddToCartViewV2
                when (event.action) {
                    // The flag is cleared when the gesture ends by a lift or a cancel; other
                    // actions leave it unchanged.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        self.isTouchActive = false
                        Unit
                    }

                    else -> Unit
                }
                false
            }

            3 -> {
                val self = target as HPStepperView
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        self.touched = false
                        Unit
                    }

                    else -> Unit
                }
                false
            }

            // The activity's own result decides whether the event counts as consumed.
            4 -> {
                val self = target as DetailedScratchCardActivity
                self.onScratchCardTouch(event)
            }

            5 -> {
                val self = target as DetailedScratchCardActivityV2
                self.onScratchCardTouch(event)
            }

            6 -> {
                val self = target as MultiSelectDropdownSnippet
                val parent = self.scrollableView?.parent
                // Every event asks the parent not to intercept, so the scrollable view keeps the
                // gesture against an outer scroller; on ACTION_UP that request is undone right
                // after.
                parent?.requestDisallowInterceptTouchEvent(true)

                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val container = self.scrollableView?.parent
                        container?.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> Unit
                }
                false
            }

            7 -> {
                val self = target as ZMultiScrollViewRvData
                // Any touch turns auto-scroll off; nothing in this branch turns it back on.
                self.shouldAutoScroll = false
                false
            }

            8 -> {
                val self = target as ZTagLayout5
                // A selected tag consumes every event without pressing or clicking.
                if (v.isSelected) {
                    true
                } else {
                    when (event.actionMasked) {
                        // Returning true on down makes the rest of the gesture come to this
                        // listener.
                        MotionEvent.ACTION_DOWN -> {
                            v.performHapticFeedback(1)
                            v.isPressed = true
                            true
                        }

                        MotionEvent.ACTION_UP -> {
                            // Clicks only when the lift point lies inside the view, edges
                            // included. With width 100, lifting at x = 120 skips the click, but
                            // the pressed state is still cleared and the listener and tracker
                            // below still run.
                            if (event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height) {
                                v.performClick()
                                v.performHapticFeedback(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) 8 else 1
                                )
                            }
                            v.isPressed = false

                            // If the click action is an UpdateSnippetActionData with no snippet
                            // data, it is given this tag's rvItemData; snippet data that is
                            // already set is left alone.
                            val data = self.data
                            if (data != null) {
                                val clickAction = data.tagData?.clickAction
                                if (clickAction != null) {
                                    val clickActionData = clickAction.actionData
                                    (clickActionData as? UpdateSnippetActionData)
                                        ?.takeIf { it.snippetData == null }
                                        ?.let { it.snippetData = self.data?.rvItemData }
                                    Unit
                                }
                            }
                            // Runs on every lift of an unselected tag, whether or not the click
                            // fired.
                            self.listener?.onZTagLayout5Clicked(self.data)
                            val tracker = AtomicInitHolder.analyticsProvider?.getTracker()
                            tracker?.trackClick(self.data?.tagData)
                            true
                        }

                        else -> true
                    }
                }
            }

            9 -> {
                val self = target as CarouselGalleryView
                // Each touch event halts the carousel: the interaction callback is notified, the
                // auto-scroll flags are cleared, and both the dots animation and the scrolling are
                // stopped.
                self.interaction?.get()?.onCarouselTouch()
                self.isScrollCancelledByTouch = true
                self.data?.shouldAutoScroll = false
                self.dotsIndicator.animationController.cancel()
                self.stopAutoScroll()
                false
            }

            10 -> {
                val self = target as V3ImageTextType33View
                // Drops any pending shimmer callback when touched.
                self.shimmerHandler.removeCallbacks(self.shimmerCallback)
                false
            }

            11 -> {
                val self = target as V3ImageTextType74View
                val parent = self.descriptionView.parent
                // Asks the parent not to intercept on every event, so the description view keeps
                // the gesture.
                parent.requestDisallowInterceptTouchEvent(true)
                false
            }

            12 -> {
                val self = target as InstructionsV4View
                self.onUserTouch()
                false
            }

            else -> {
                // Fallback for every kind outside 0 to 12: forwards the event to
                // touchDelegateView, returning false when that view is null.
                val self = target as LottieViewHolder
                self.touchDelegateView?.onTouchEvent(event) ?: false
            }
        }
    }
}
