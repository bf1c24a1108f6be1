/*
 * Routes a single click to one of many image-text snippet views or holders, picked by an integer
 * code fixed when the listener is built. Each branch casts the stored target to the type that
 * matches its code, reads that target's current data, and passes it to the target's interaction or
 * listener callback. Some branches first record a click, either synchronously through the
 * provider's tracker or by launching AtomicTracker.trackEvents with the action "tap" on a
 * background coroutine. Any code outside 0 to 28 falls through to the last branch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetType33Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetType52Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetType53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetType59Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetType78Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetType13Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetViewType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Holder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both target and clickType are fixed at construction, so the two must match: each branch uses an
 * `as` cast, which throws ClassCastException at click time if target is not the type that code
 * expects.
 */
class V2ImageTextSnippetType18ClickListener(val target: ViewGroup, val clickType: Int) :
    View.OnClickListener {
    /**
     * The clicked view v is never read; every branch reads fields on target at the moment of the
     * click, so it sees whatever data was last bound to that target.
     */
    override fun onClick(v: View) {
        when (clickType) {
            // Code 0 forwards the view's data to its listener; if the listener is null the tap
            // does nothing.
            0 -> {
                val v2ImageTextSnippetType17View = target as V2ImageTextSnippetType17View
                v2ImageTextSnippetType17View.listener?.onV2ImageTextSnippetType17ItemClicked(
                    v2ImageTextSnippetType17View.data,
                )
            }

            1 -> {
                val type19View = target as V2ImageTextSnippetView
                // Track the image when it carries its own tracking data, otherwise track the snippet
                if (!type19View.snippetData?.imageData?.trackingDataList.isNullOrEmpty()) {
                    AtomicInitHolder.provider?.getTracker()?.trackClick(type19View.snippetData?.imageData)
                } else {
                    AtomicInitHolder.provider?.getTracker()?.trackClick(type19View.snippetData)
                }
                // The interaction runs after tracking on both paths and receives the whole snippet
                // data, even when only the image was tracked.
                type19View.interaction?.onZV2ImageTextSnippetType19Clicked(type19View.snippetData)
            }

            2 -> {
                val imageTextSnippetType23Holder = target as V2ImageTextSnippetType23Holder
                // For an expandable image the tap only toggles expansion, and the early return
                // below skips both the tracking and the interaction callback.
                if (imageTextSnippetType23Holder.currentData?.imageData?.isExpandable() == true) {
                    // Using `!= true` treats a null expanded state as collapsed. For example,
                    // isExpanded() returning null or false gives newState true, so expandImage
                    // runs; returning true gives false, so collapseImage runs.
                    val newState = imageTextSnippetType23Holder.currentData?.imageData?.isExpanded() != true
                    // The new state is stored on the image data before the view is expanded or
                    // collapsed, so the next tap reads this value and computes the opposite one.
                    imageTextSnippetType23Holder.currentData?.imageData?.let {
                        it.setExpanded(newState)
                    }
                    if (newState) {
                        imageTextSnippetType23Holder.expandImage(false)
                    } else {
                        imageTextSnippetType23Holder.collapseImage(false)
                    }
                    return
                }
                // The tracker is only checked for presence and is not otherwise used here. The
                // events go through AtomicTracker.trackEvents on GlobalScope with
                // Dispatchers.Default, so onClick returns without waiting, and the interaction
                // call below can run before the events are sent.
                AtomicInitHolder.provider?.getTracker()?.let {
                    imageTextSnippetType23Holder.currentData?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                imageTextSnippetType23Holder.interaction?.onV2ImageTextSnippetType23Clicked(
                    imageTextSnippetType23Holder.currentData,
                    false,
                )
            }

            3 -> {
                val v2ImageTextSnippetType30Holder = target as V2ImageTextSnippetType30Holder
                // Code 3 passes currentData even when it is null, unlike codes 4 and 5.
                v2ImageTextSnippetType30Holder.interaction?.onV2ImageTextSnippetType30Clicked(
                    v2ImageTextSnippetType30Holder.currentData,
                )
            }

            4 -> {
                val v2ImageTextSnippetType32Holder =
                    target as V2ImageTextSnippetType32Holder
                // When currentData is null no callback runs, so the interaction never receives
                // null here.
                v2ImageTextSnippetType32Holder.currentData?.let {
                    v2ImageTextSnippetType32Holder.interaction?.onImageTextSnippetDataType32Clicked(it)
                }
            }

            5 -> {
                val v2ImageTextSnippetType33Holder = target as V2ImageTextSnippetType33Holder
                // The null handling is the same as code 4: with no data, nothing happens.
                v2ImageTextSnippetType33Holder.currentData?.let {
                    v2ImageTextSnippetType33Holder.interaction?.onImageTextSnippetDataType33Clicked(it)
                }
            }

            6 -> {
                val v2ImageTextSnippetType37ViewType = target as V2ImageTextSnippetType37View
                // Only the click action is passed, not the whole data; it is null when data is
                // missing.
                v2ImageTextSnippetType37ViewType.interaction?.onV2ImageTextSnippetType37SnippetClicked(
                    v2ImageTextSnippetType37ViewType.data?.clickAction,
                )
            }

            7 -> {
                val type40View = target as ZV2ImageTextSnippetType40
                // The view itself is passed along with its data, so the callback can act on the
                // clicked instance.
                type40View.interaction?.onZV2ImageTextSnippetType40Clicked(
                    type40View,
                    type40View.currentData,
                )
            }

            8 -> {
                val type44View = target as V2ImageTextSnippetType44View
                // selectedPosition is set before the callback runs, so it is already updated when
                // the interaction is called. A missing data or position stores -1; for example, a
                // null currentData gives -1.
                type44View.selectedPosition = type44View.currentData?.position ?: -1
                type44View.interaction?.v2ImageTextSnippetType44SnippetClick(type44View.currentData)
            }

            9 -> {
                val type46View = target as V2ImageTextSnippetType46View
                type46View.interaction?.onV2ImageTextSnippetType46Clicked(type46View.currentData)
            }

            10 -> {
                val imageTextSnippetType47Holder = target as V2ImageTextSnippetType47Holder
                // This re-dispatches to clickableView's own click listener through callOnClick, so
                // the result is whatever that view handles; if it has no listener, nothing
                // happens.
                imageTextSnippetType47Holder.clickableView.callOnClick()
            }

            11 -> {
                val imageTextSnippetType52Holder = target as V2ImageTextSnippetType52Holder
                // This re-dispatches to the holder's own registered click listener rather than
                // calling an interaction directly.
                imageTextSnippetType52Holder.callOnClick()
            }

            12 -> {
                val imageTextSnippetType53View = target as ImageTextSnippetType53View
                // The callback runs only when snippetData is non-null.
                imageTextSnippetType53View.snippetData?.let {
                    imageTextSnippetType53View.interaction?.v2ImageTextSnippetType53SnippetClick(it)
                }
            }

            13 -> {
                val imageTextSnippetType58View = target as ZV2ImageTextSnippetType58
                imageTextSnippetType58View.interaction?.v2ImageTextSnippetType58Click(imageTextSnippetType58View.currentData)
            }

            14 -> {
                val type59Holder = target as V2ImageTextSnippetType59Holder
                // The listener receives the whole currentData, which may be null, rather than only
                // the icon.
                type59Holder.listener?.onV2ImageTextSnippetDataType59RightIcon2Clicked(
                    type59Holder.currentData,
                )
            }

            15 -> {
                val v2ImageTextSnippetType62Holder = target as V2ImageTextSnippetType62Holder
                // This tracks the button's tracking list, not the snippet's. The button callback
                // below still runs when currentData is null and receives null.
                v2ImageTextSnippetType62Holder.currentData?.let { data ->
                    AtomicInitHolder.provider?.getTracker()?.let {
                        data.buttonData?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                v2ImageTextSnippetType62Holder.interaction?.v2ImageTextSnippetType62ButtonClick(
                    v2ImageTextSnippetType62Holder.currentData,
                )
            }

            16 -> {
                val clickHolder = target as V2ImageTextSnippetType65Holder
                clickHolder.interaction?.onV2ImageTextSnippetType65Clicked(
                    clickHolder.currentData?.clickAction,
                    clickHolder.currentData,
                )
            }

            17 -> {
                val v2ImageTextSnippetType68Holder = target as V2ImageTextSnippetType68Holder
                // Tracking is synchronous and covers only bottomRightIcon, so it finishes before
                // the callback runs; both receive null if currentData is missing.
                AtomicInitHolder.provider?.getTracker()?.trackClick(v2ImageTextSnippetType68Holder.currentData?.bottomRightIcon)
                v2ImageTextSnippetType68Holder.interaction?.onV2Type68BottomRightIconClicked(
                    v2ImageTextSnippetType68Holder.currentData?.bottomRightIcon,
                )
            }

            18 -> {
                val snippetData = target as ImageTextType70View
                // The callback fires only when currentData is non-null.
                snippetData.currentData?.let { snippetData.interaction?.onV2ImageTextSnippetType70Clicked(it) }
            }

            19 -> {
                val clickHolder = target as V2ImageTextSnippetType76Holder
                // Code 19 reverses the usual order: the interaction runs first and the tracking
                // follows.
                clickHolder.interaction?.onV2ImageTextSnippetType76Clicked(
                    clickHolder.currentData,
                )
                // Comparing with `== false` means tracking happens only when
                // disableClickTracking() explicitly returns false. For example, a null currentData
                // makes the expression null, so no events are sent.
                if (clickHolder.currentData?.disableClickTracking() == false) {
                    AtomicInitHolder.provider?.getTracker()?.let {
                        clickHolder.currentData?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            }

            20 -> {
                val v2ImageTextSnippetType78ViewType =
                    target as V2ImageTextSnippetType78Holder
                // The click goes to stepperListener's increment callback rather than to an
                // interaction.
                v2ImageTextSnippetType78ViewType.stepperListener?.onMetadataInterfaceStepperIncrementClicked(
                    v2ImageTextSnippetType78ViewType.currentData,
                )
            }

            21 -> {
                target as V2ImageTextSnippetType81Holder
            }

            22 -> {
                val v3ImageTextSnippetType10Holder = target as V3ImageTextSnippetType10Holder
                // Only the video's click action is passed; a missing currentData or videoData
                // yields null.
                v3ImageTextSnippetType10Holder.interaction?.onZV3ImageTextSnippetType10Clicked(
                    v3ImageTextSnippetType10Holder.currentData?.videoData
                        ?.clickAction,
                )
            }

            23 -> {
                val v3ImageTextSnippetType13Holder = target as V3ImageTextSnippetType13Holder
                v3ImageTextSnippetType13Holder.interaction?.onZV3ImageTextSnippetType13Click(
                    v3ImageTextSnippetType13Holder.currentData?.clickAction,
                )
            }

            24 -> {
                val v3ImageTextSnippetViewType26 = target as V3ImageTextSnippetViewType26
                // The tracking list and the click action both come from the bottom button rather
                // than from the snippet data.
                AtomicInitHolder.provider?.getTracker()?.let {
                    v3ImageTextSnippetViewType26.data?.button?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                v3ImageTextSnippetViewType26.interaction?.onV3ImageTextType26BottomButtonClicked(
                    v3ImageTextSnippetViewType26.data?.button
                        ?.clickAction,
                )
            }

            25 -> {
                target as V3ImageTextSnippetType27Holder
            }

            26 -> {
                val v3Type29Holder = target as V3ImageTextSnippetType29Holder
                // Three steps run in order with the same icon data: the holder handles the click
                // action itself, a synchronous click is tracked, and then the interaction is
                // notified. A null iconData passes null to all three.
                v3Type29Holder.handleClickAction(v3Type29Holder.currentData?.iconData?.clickAction)
                AtomicInitHolder.provider?.getTracker()?.trackClick(v3Type29Holder.currentData?.iconData)
                val interaction = v3Type29Holder.interaction
                interaction?.onV3ImageTextSnippetType29IconClicked(v3Type29Holder.currentData?.iconData)
            }

            27 -> {
                val v3Snippet57 = target as V3ImageTextSnippetType57Holder
                // The top-right icon and its action are passed as two separate values and may each
                // be null.
                v3Snippet57.interaction?.onZV3ImageTextSnippetType57TopRightIconClick(
                    v3Snippet57.currentData?.topRightIcon,
                    v3Snippet57.currentData?.topRightIconAction,
                )
            }

            28 -> {
                val v3ImageTextSnippetType1Holder = target as V3ImageTextSnippetType1Holder
                // Code 28 only tracks the content view's current data; no interaction callback
                // runs.
                AtomicInitHolder.provider?.getTracker()?.trackClick(v3ImageTextSnippetType1Holder.contentView.currentData)
            }

            else -> {
                // This branch catches every code not matched above, so any unexpected clickType is
                // cast to V3ImageTextSnippetType2Holder.
                val view = target as V3ImageTextSnippetType2Holder
                view.interaction?.onItemClicked(view.currentData)
            }
        }
    }
}
