/*
 * Routes clicks from many snippet and view-holder types through one View.OnClickListener:
 * clickType selects a branch, which casts host and payload to the types that branch expects and
 * forwards the click to the matching listener or interaction. Several branches first launch a
 * "tap" tracking event in GlobalScope on Dispatchers.Default, but only when
 * AtomicInitHolder.provider is set and a tracking list exists, and then call the listener without
 * waiting for it. Branch 9 also turns off scrolling on the card data after the click. Code that
 * builds the listener must pair each clickType with host and payload of the matching types, since
 * a wrong pairing fails in a cast at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.view.View
import android.widget.LinearLayout

import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextV2Type10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextType66Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextType8Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BottomButtonViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LayoutViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several snippets: [clickType] selects the handler,
 * [host] and [payload] are the values that handler works on.
 */
class TypedClickListener(
    @JvmField val clickType: Int,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {
    /**
     * Each branch reads host and payload only inside its own case, so a mismatched pair shows up
     * as a ClassCastException when the view is tapped. Casts to a nullable type accept null, while
     * non-null casts also throw on null.
     */
    override fun onClick(v: View) {
        // Tracking coroutines start in GlobalScope, so they are not tied to the view's or screen's
        // lifetime, and the click handling never waits for them.
        val coroutineScope = GlobalScope
        when (clickType) {
            0 -> {
                val snippet = host as Type35View
                // The payload may be null and is passed on unchanged; nothing happens if the
                // snippet has no type35Listener.
                val clickItemData = payload as ImageTextSnippetDataType35?
                snippet.type35Listener?.onImageTextType35Click(clickItemData)
            }

            1 -> {
                val item = host as V2ImageTextSnippetDataType10
                val snippet = payload as ImageTextV2Type10Snippet
                val actionData = item
                // The tap event is sent only when the kit's analytics provider is set and the item has a tracking
                // list; the listener call below runs in either case, after tracking.
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    val list = actionData.trackingDataHolder?.trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                // The listener gets the item itself rather than the snippet, and the call is
                // skipped when the snippet has no listener.
                snippet.listener?.onImageTextType7V10ActionClick(actionData)
            }

            2 -> {
                // This click has no effect.
                host as V2ImageTextType66Snippet
                // The casts still run, so a host or payload of another type throws here even
                // though nothing else is done.
                payload as ButtonData
            }

            3 -> {
                val snippet = host as V3ImageTextType35Snippet
                val clickItemData = payload as ActionItemData
                // Nothing is called when the snippet has no interaction.
                snippet.interaction?.onV3ImageTextSnippetType35ButtonClicked(clickItemData)
            }

            4 -> {
                // Here host is the listener and payload is the snippet, the reverse of branches 0
                // and 3; a null listener makes the tap do nothing.
                val listener = host as V3ImageTextType8Snippet.V3ImageTextType8Listener?
                val snippet = payload as V3ImageTextType8Snippet
                listener?.let { f ->
                    // Falls back to the button's action when the item has none.
                    val clickItemData = snippet.itemData?.clickAction ?: snippet.itemData?.buttonData?.clickAction
                    f.onV3ImageTextSnippetType8ItemClicked(clickItemData)
                }
            }

            5 -> {
                val listener = host as InfoRailType14Snippet.InfoRailType14Listener?
                val snippet = payload as InfoRailType14Snippet
                // The bottom container data is read from the snippet at tap time, so the listener
                // gets whatever the snippet holds when it is clicked.
                listener?.let { f3 ->
                    f3.onZInfoRailType14BottomContainerClicked(snippet.bottomContainerData)
                }
            }

            6 -> {
                val item = host as InfoRailType4Data?
                val snippet = payload as InfoRailType4View
                val actionData = item
                // The interaction is called only when both the data and its clickAction are
                // present; otherwise the tap is ignored.
                actionData?.clickAction?.let { snippet.interaction.onInfoRailType4Clicked(it) }
            }

            7 -> {
                val snippet = host as MultilineTextSnippetType4
                val clickItemData = payload as ButtonData
                // Only the button's clickAction is forwarded, not the whole ButtonData.
                snippet.listener?.handleMultilineTextSnippetType4ClickAction(clickItemData.clickAction)
            }

            8 -> {
                val item = host as ButtonData
                val snippet = payload as OrderHistorySnippetType2View
                val actionData = item
                // Tracking uses the button's own tracking list, and the interaction then gets the
                // snippet's current data together with the button's clickAction.
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    val list = actionData.trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                snippet.interaction?.onOrderHistoryType2ButtonClicked(snippet.data, actionData.clickAction)
            }

            9 -> {
                val cardHost = host as ResCardHelper.RestaurantCardHost
                val clickItemData = payload as ActionItemData?
                (cardHost.interaction!! as RestaurantInteraction).onRestaurantClick(cardHost.card, null, clickItemData)
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    // Only cards that implement TrackingDataHolder produce a tap event; the safe
                    // cast skips all other cards.
                    val list = (cardHost.card as? TrackingDataHolder)?.trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                val card = cardHost.card
                // For a ZV2ResCardData3 card, both the carousel's scrollEnabled and the card's
                // enableScrolling are set to false after the click; other card types are left
                // unchanged.
                val resCardData = card as? ZV2ResCardData3
                if (resCardData != null) {
                    resCardData.carouselData?.scrollEnabled = false
                    resCardData.enableScrolling = false
                }
            }

            10 -> {
                val snippet = host as ZV2RestaurantCardType4
                val clickItemData = payload as ActionItemData
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    val cardData = snippet.data
                    // Tracking comes from the card data's bottom container, not from the
                    // ActionItemData payload, and is skipped when the data or the bottomContainer
                    // is null.
                    val list = cardData?.bottomContainer?.trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                snippet.interaction?.onPrimaryActionClick(clickItemData)
            }

            11 -> {
                val item = host as ZTrailingBlockData?
                val snippet = payload as ZV2RestaurantCardType4
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    val list = item?.trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                // The argument is evaluated only when the snippet has an interaction. In that case
                // the item and its clickAction must be non-null or the assertion throws, even
                // though a tap event may already have been launched.
                snippet.interaction?.onSecondaryActionClick(item?.clickAction!!)
            }

            12 -> {
                val listener = host as TicketSnippetType5Snippet.TicketSnippetType5Listener?
                val snippet = payload as TicketSnippetType5Snippet
                // When snippet.data is null, the listener receives a null clickAction.
                listener?.onTicketSnippetType5Clicked(snippet.data?.clickAction)
            }

            13 -> {
                val listener = host as TicketSnippetType6Snippet.TicketSnippetType6Listener?
                val snippet = payload as TicketSnippetType6Snippet
                // The whole snippet data is forwarded, and it may be null.
                listener?.onTicketSnippetType6BottomButtonClicked(snippet.data)
            }

            14 -> {
                val item = host as TimelineType3View
                val snippet = payload as TimelineData?
                val actionData = item
                val clickItemData = snippet
                // The payload TimelineData is the first argument and the view's own data is the
                // second; nothing happens if the view has no listener.
                actionData.listener?.onTimelineType3InstructionEdit(clickItemData, actionData.data)
            }

            15 -> {
                val item = host as ZCheckBoxType3Snippet
                val snippet = payload as ActionItemData?
                val actionData = item
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    // The tap is tracked before the choice between toggling and forwarding, so it
                    // is sent in both cases.
                    val list = BaseTrackingData.trackingHolder(actionData.data?.trackingDataList).trackingDataList
                    if (list != null) {
                        coroutineScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                // Without a click action the snippet toggles its own checkbox.
                if (actionData.data?.clickAction == null &&
                    actionData.data?.checkBoxData?.checkedColor != null) {
                    // The checkbox toggles itself only when there is no click action and a
                    // checked color is set; in every other case the listener gets the payload,
                    // which may be null.
                    actionData.checkBox.toggle()
                } else {
                    actionData.interaction?.onZCheckBoxType3SnippetClicked(snippet)
                }
            }

            16 -> {
                val snippet = host as BottomButtonViewHolder
                val clickItemData = payload as SectionHeaderVR.Item
                // The section header item is forwarded as given; nothing is called when the holder
                // has no listener.
                snippet.listener?.onBottomButtonClicked(clickItemData)
            }

            17 -> {
                // This click has no effect.
                host as LayoutViewHolder
                payload as LinearLayout
            }

            18 -> {
                // Unlike the earlier branches, this one passes the clicked view v along and leaves
                // the handling to TextHeaderViewHolder.handleTextHeaderClick.
                TextHeaderViewHolder.handleTextHeaderClick(
                    host as TextHeaderViewHolder.ClickListener,
                    payload as TextHeader,
                    v,
                )
            }

            else -> {
                // Any clickType not matched above, including negative values and values above 18,
                // lands here. It must therefore be paired with a RetryV2BottomSheetFragment host
                // and a RetrySheetBottomContainer payload.
                RetryV2BottomSheetFragment.handleBottomContainerClick(
                    host as RetryV2BottomSheetFragment,
                    payload as RetrySheetBottomContainer,
                    v,
                )
            }
        }
    }
}
