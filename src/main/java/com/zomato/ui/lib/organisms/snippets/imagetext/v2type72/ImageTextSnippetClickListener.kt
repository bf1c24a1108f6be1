/*
 * Routes a tap on one of many snippet views to that view's own callback, picking the branch by the
 * integer actionType fixed at construction. Each branch casts host to the view type paired with
 * its number, reads that view's current data and calls a method on the view's nullable
 * interaction, so a view with no interaction set drops the tap. Branch 7 and the fallback branch
 * also queue "tap" tracking events on GlobalScope with Dispatchers.Default, and branch 7 also
 * swaps an image for a lottie animation. Branch 27 changes filter selection state before it
 * notifies the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextSnippetType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.ZV2ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.ZV3ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.ZV3ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ZV3ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ZV3ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.ZV3ImageTextSnippetType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextType51View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ZV3ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ZV3ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared click listener for several snippet views; [actionType] selects which kind of view [host] is.
 */
class ImageTextSnippetClickListener(
    val host: ViewGroup,
    val actionType: Int
) : View.OnClickListener {

    /**
     * The v argument is never read; every branch works only from host, so the same listener
     * behaves the same whichever child view it is attached to.
     */
    override fun onClick(v: View?) {
        // Each cast uses "as", so an actionType paired with a host of another type throws
        // ClassCastException on the first tap, not at construction.
        when (actionType) {
            0 -> (host as ZImageTextSnippetHost).onHostClicked()
            1 -> {
                val snippet = host as ImageTextSnippetType74View
                snippet.interaction?.onZV2ImageTextSnippetType74Clicked(snippet, snippet.snippetData)
            }
            2 -> {
                val snippet = host as ZV2ImageTextSnippetType77
                snippet.interaction?.handleV2ImageTextSnippetType77Interaction(snippet.currentData)
            }
            3 -> {
                val snippet = host as ZV2ImageTextSnippetType79
                // The right icon's callback wins whenever that icon carries a click action. For
                // example, data with rightContainer.icon.clickAction set reaches
                // onV2ImageTextSnippetType79RightIconClicked, while data with no right container
                // falls through to the whole-snippet callback.
                if (snippet.snippetData?.rightContainer?.icon?.clickAction != null) {
                    snippet.interaction?.onV2ImageTextSnippetType79RightIconClicked(snippet.snippetData)
                } else {
                    snippet.interaction?.onV2ImageTextSnippetType79Clicked(snippet.snippetData)
                }
            }
            4 -> host as ZV2ImageTextSnippetType80
            5 -> {
                val holder = host as V3ImageTextSnippetType10Holder
                // The video's click action is passed even when it is null, because the safe-call
                // chain yields null for missing current data or video data.
                holder.interaction?.onZV3ImageTextSnippetType10Clicked(holder.currentData?.videoData?.clickAction)
            }
            6 -> {
                val view = host as V3ImageTextSnippetView
                view.interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(view.currentData)
            }
            7 -> {
                val holder = host as V3ImageTextSnippetType27Holder
                val data = holder.currentData
                // With no current data, nothing happens at all: no tracking is queued and the
                // image is not swapped.
                if (data != null) {
                    // Tracking is skipped when the analytics provider is not set, but the lottie
                    // swap below still runs.
                    val provider = AtomicInitHolder.analyticsProvider
                    if (provider != null) {
                        // getTracker runs before any events are queued, and it runs even when
                        // the data has no tracking list.
                        provider.getTracker()
                        val trackingDataList = data.trackingDataProvider?.trackingDataList
                        if (trackingDataList != null) {
                            // The event object is passed as the coroutine block, so it runs later
                            // on a background thread. It is not tied to the view's lifecycle and
                            // is not cancelled when the view goes away.
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(trackingDataList, "tap", null, null)
                            )
                        }
                    }
                    val url = data.lottieData?.url
                    // Blank URLs are treated as absent. For example, "   " passes the null check
                    // but fails isNotBlank, so the static image stays visible.
                    if (url != null && url.isNotBlank()) {
                        // Swap the static image for the lottie animation
                        holder.imageView.visibility = View.GONE
                        // The flag is set on the data object, not on the view, so it stays with
                        // that data if the holder is later rebound.
                        data.lottieShown = true
                        val lottieView = holder.lottieView
                        lottieView.setAnimationFromUrl(data.lottieData?.url)
                        lottieView.visibility = View.VISIBLE
                    }
                }
            }
            8 -> {
                val holder = host as V3ImageTextSnippetType29Holder
                holder.interaction?.onV3ImageTextSnippetType29IconClicked(
                    holder.currentData?.iconData
                )
            }
            9 -> {
                val view = host as V3ImageTextType33View
                view.interaction?.onZV3ImageTextSnippetType33TopRightIconClick(
                    view.currentData?.topRightIcon?.clickAction
                )
            }
            10 -> {
                val holder = host as V3ImageTextSnippetType57Holder
                val data = holder.currentData
                val listener = holder.interaction
                // When data is null, data?.clickAction is also null, so the else branch runs and
                // the listener receives null.
                if (data?.clickAction != null) {
                    listener?.onZV3ImageTextSnippetType57Click(data?.clickAction)
                } else {
                    // The same callback name is used with the whole data object instead of an
                    // action, so the listener must accept both kinds of argument.
                    listener?.onZV3ImageTextSnippetType57Click(data)
                }
            }
            11 -> host as V3ImageTextSnippetType1Holder
            12 -> {
                val snippet = host as ZV3ImageTextSnippetType16
                snippet.interaction?.onV3ImageTextSnippetType16ButtonClick(snippet.currentData)
            }
            13 -> {
                val snippet = host as ZV3ImageTextSnippetType22
                // The haptic feedback fires before the interaction is called, and it fires even
                // when the interaction is null.
                snippet.performHapticFeedback(3)
                snippet.interaction?.onV3ImageTextSnippetType22RightIconClick(
                    snippet.data?.rightIcon?.clickAction
                )
            }
            14 -> {
                // The fully qualified name tells this type apart from the V3ImageTextSnippetView
                // imported from the v3Type12 package.
                val view = host as com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetView
                val data = view.snippetData
                // Unlike branch 6, missing data suppresses the callback rather than passing null.
                if (data != null) {
                    view.interaction?.onV3ImageTextSnippetType24Click(data)
                }
            }
            15 -> {
                val snippet = host as ZV3ImageTextSnippetType28
                snippet.interaction?.onV3ImageTextSnippetType28Click(snippet.currentData?.clickAction)
            }
            16 -> {
                val snippet = host as V3ImageTextType35Snippet
                snippet.interaction?.onV3ImageTextSnippetType35Clicked(snippet.currentData)
            }
            17 -> {
                val view = host as V3ImageTextView
                // The let block runs only for non-null data, so the callback never receives null
                // here.
                view.currentData?.let { view.interaction?.onV3ImageTextSnippetType38Clicked(it) }
            }
            18 -> {
                val snippet = host as ZV3ImageTextSnippetType44
                snippet.interaction?.onV3ImageTextSnippetType44Click(snippet.currentData?.clickAction)
            }
            19 -> {
                val snippet = host as ZV3ImageTextSnippetType47
                snippet.interaction?.onV3Type47Clicked(snippet.currentData?.clickAction)
            }
            20 -> {
                val snippet = host as ZV3ImageTextSnippetType50
                snippet.interaction?.onV3Type50Clicked(snippet.currentData)
            }
            21 -> {
                val view = host as V3ImageTextType51View
                val data = view.currentData
                val listener = view.interaction
                // As in branch 10, null data takes the else path, so the stepper callback can
                // receive null.
                if (data?.clickAction != null) {
                    listener?.onV3Type51Clicked(data?.clickAction)
                } else {
                    listener?.onMetadataInterfaceStepperTapped(data)
                }
            }
            22 -> {
                val snippet = host as ZV3ImageTextSnippetType58
                snippet.interaction?.onZV3ImageTextSnippetType58Clicked(snippet.currentData)
            }
            23 -> {
                val snippet = host as ZV3ImageTextSnippetType67
                snippet.interaction?.onV3ImageTextSnippetType67Click(snippet.currentData?.clickAction)
            }
            24 -> {
                val view = host as V3ImageTextType74View
                view.interaction?.onV3ImageTextSnippetType74Clicked(view.currentData)
            }
            25 -> {
                val view = host as V3ImageTextSnippetType77View
                view.interaction?.onV3ImageTextSnippetType77Clicked(view.snippetData?.clickAction)
            }
            26 -> {
                val snippet = host as ImageTimerSnippetType1
                val clickAction = snippet.currentData?.imageData?.clickAction
                // A tap with no image click action is ignored, so the timer listener only ever
                // gets a non-null action.
                if (clickAction != null) {
                    snippet.listener?.onTimerSnippetClicked(clickAction)
                }
            }
            27 -> {
                val view = host as InfoRailType16View
                // A null rightFilterData makes the comparison false, so that case takes the select
                // path below rather than the dropdown.
                if (view.rightFilterData?.filterType == "dropdown") {
                    // The "right" argument tells the dropdown which side it belongs to, and the
                    // right filter's layout is passed along with it.
                    view.showRadioDropdown(view.rightFilterData?.radioDropdownObject, view.rightFilterLayout, "right")
                } else {
                    // The right filter is selected (and styled), then set on and the left filter off,
                    // all before the listener is notified of the click.
                    view.selectRightFilter()
                    // These writes go onto the shared filter data objects, so the selection
                    // survives a rebind from the same data.
                    view.rightFilterData?.isSelected = true
                    view.leftFilterData?.isSelected = false
                    // The listener receives the right filter's click action together with the rail
                    // data's additional snippets, and either may be null.
                    view.interaction?.onInfoRailType16FilterItemClicked(
                        view.rightFilterData?.clickAction,
                        view.data?.allAdditionalSnippets
                    )
                }
            }
            // The tap is forwarded to the rail itself so that whatever click handling is attached
            // there runs for this path too.
            28 -> (host as InfoRailType4View).callOnClick()
            else -> {
                // Every actionType outside 0 to 28, negatives included, lands here and is cast to
                // InfoRailType5.
                val rail = host as InfoRailType5
                // The button callback runs before tracking, and it runs whether or not the kit's analytics provider is set.
                rail.interaction?.onInfoRailType5ButtonClicked(rail.currentData)
                // This branch reads AtomicInitHolder.provider, while branch 7 gates its tracking
                // on analyticsProvider.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // If the tracking list is missing, getTracker has still been called but no
                    // event is queued.
                    val trackingDataList = rail.currentData?.trackingDataProvider?.trackingDataList
                    if (trackingDataList != null) {
                        // The event is fired after the button callback has already run, on a
                        // background dispatcher, so it is not ordered against anything the
                        // callback posts to the main thread.
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }
        }
    }
}
