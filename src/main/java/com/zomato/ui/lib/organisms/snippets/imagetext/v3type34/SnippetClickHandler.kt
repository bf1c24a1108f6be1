/*
 * Routes clicks for many snippet and view-holder kinds through one View.OnClickListener. The
 * branch picked by clickType casts owner and payload to the types it expects, then forwards the
 * click to that object's listener or interaction, usually with data read at click time. Several
 * branches first queue "tap" tracking events on Dispatchers.Default, but only when
 * AtomicInitHolder.provider is set and the tapped data carries a tracking list. Whoever builds the
 * handler must pair each clickType with owner and payload of the matching types, since a mismatch
 * only surfaces as a failed cast when the click happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View
import android.widget.LinearLayout

import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextType8Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LottieViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextParentViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

// Shared click listener; clickType selects which snippet's click is handled.
class SnippetClickHandler(
    val clickType: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Casts to a non-null type, such as owner as InfoRailType3, throw when the value is null or of
     * another type. Casts to a nullable type accept null, and a null listener then makes the
     * branch do nothing.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val view = owner as V3ImageTextSnippetType34View
                val item = payload as SwitchItemData
                val interaction = view.interaction
                if (interaction != null) {
                    val currentData = view.currentData
                    // A null currentData still reports the click, just with a null id.
                    interaction.onV3ImageTextSnippetType34SwitchItemClicked(item, currentData?.id)
                }
            }
            1 -> {
                // Here owner is the listener itself, so a null owner drops the click. The button
                // data is read from the snippet's itemData when the click happens, not when the
                // handler was built.
                val listener = owner as V3ImageTextType8Snippet.V3ImageTextType8Listener?
                val outerSnippet = payload as V3ImageTextType8Snippet
                if (listener != null) {
                    listener.onV3ImageTextSnippetType8ItemButtonClicked(
                        outerSnippet.itemData?.buttonData,
                    )
                }
            }
            2 -> {
                val snippet = owner as InfoRailType3
                val view = payload as InfoRailType3View
                // Tracking runs only when the UI-kit provider is set, but the listener below is called either
                // way, so a missing provider drops the event, not the click.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val trackingDataList = snippet.trackingDataList
                    if (trackingDataList != null) {
                        // Sends the tap tracking events in the background.
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                val listener = view.listener
                if (listener != null) {
                    listener.onInfoRailType3Clicked(snippet.clickAction, snippet)
                }
            }
            3 -> {
                val container = owner as MultilineTextType2StickyContainer
                val view = payload as MultilineTextType2View
                val action = container.button?.clickAction
                val listener = view.listener
                // The callback depends on whether the sticky container's button has a clickAction.
                // With one, the button callback fires. With none, including a null button, the
                // whole-snippet callback gets view.snippetData. If the chosen listener is null,
                // nothing happens, and there is no fallback to the other callback.
                if (action != null) {
                    if (listener != null) {
                        listener.onMultilineType2BottomContainerButtonClick(container.button)
                    }
                } else {
                    if (listener != null) {
                        listener.onMultilineType2SnippetClick(view.snippetData)
                    }
                }
            }
            4 -> {
                val button = owner as ButtonData?
                val snippet = payload as MultiLineTextSnippetType5
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // A null button sends no tracking, but the listener below is still called with
                    // null.
                    if (button != null) {
                        val trackingDataList = button.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                val listener = snippet.listener
                if (listener != null) {
                    listener.onMultilineType4ButtonClicked(button)
                }
            }
            5 -> {
                val view = owner as OrderHistorySnippetType2View
                val buttonData = payload as ButtonData
                val interaction = view.interaction
                if (interaction != null) {
                    // The rating comes from the view's currently bound data, so it is null when
                    // data, bottomContainer, ratingContainerV2 or rating is missing.
                    interaction.onFeedbackButtonClicked(
                        buttonData.clickAction,
                        view.data?.bottomContainer?.ratingContainerV2?.rating,
                    )
                }
            }
            6 -> {
                val snippet = owner as ZV2RestaurantCardType4
                val item = payload as ActionItemData
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // Tracking uses the card's bottom container list, not anything on the tapped
                    // item. Every primary action on the same card therefore queues the same
                    // events.
                    val bottomContainer = snippet.data?.bottomContainer
                    if (bottomContainer != null) {
                        val trackingDataList = bottomContainer.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                val interaction = snippet.interaction
                if (interaction != null) {
                    interaction.onPrimaryActionClick(item)
                }
            }
            7 -> {
                val item = owner as ZTrailingBlockData?
                val snippet = payload as ZV2RestaurantCardType4
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    if (item != null) {
                        val trackingDataList = item.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                val interaction = snippet.interaction
                if (interaction != null) {
                    // When interaction is set, item and its clickAction must both be non-null,
                    // otherwise the !! throws. Any tracking has already been queued by then.
                    interaction.onSecondaryActionClick(item?.clickAction!!)
                }
            }
            8 -> {
                val view = owner as TextSnippetType10View
                val data = payload as TextSnippetType10Data
                val interaction = view.interaction
                if (interaction != null) {
                    // The data passed here is the payload fixed when this handler was constructed,
                    // not re-read from the view.
                    interaction.onTextSnippetType10Clicked(data)
                }
            }
            9 -> {
                val listener = owner as TicketSnippetType5Snippet.TicketSnippetType5Listener?
                val snippet = payload as TicketSnippetType5Snippet
                if (listener != null) {
                    // Only the bottom container button's clickAction is passed, read from the
                    // snippet's current data. A null anywhere along that chain yields a null
                    // action, and the listener is still called.
                    listener.onTicketSnippetType5BottomContainerButtonClicked(
                        snippet.data?.bottomContainerData?.buttonData?.clickAction,
                    )
                }
            }
            10 -> {
                val listener = owner as TicketSnippetType6Snippet.TicketSnippetType6Listener?
                val snippet = payload as TicketSnippetType6Snippet
                if (listener != null) {
                    // The snippet's whole data object is forwarded, and it may be null.
                    listener.onTicketSnippetType6BottomButtonClicked(
                        snippet.data,
                    )
                }
            }
            11 -> {
                val holder = owner as LottieViewHolder
                val data = payload as BGLayoutType3Data
                val listener = holder.listener
                if (listener != null) {
                    // A missing button gives the listener a null action rather than skipping the
                    // call.
                    listener.onBGActionButtonClicked(data.button?.clickAction)
                }
            }
            12 -> {
                val holder = owner as SingleTagViewHolder
                val item = payload as ActionItemData
                val listener = holder.listener
                if (listener != null) {
                    listener.onSingleTagItemClicked(item)
                }
            }
            13 -> {
                val holder = owner as TextParentViewHolder
                val text = payload as LinearLayout?
                val listener = holder.listener
                if (listener != null) {
                    // The layout is cast as nullable, but it must be non-null whenever the holder
                    // has a listener, because it is passed with !!. The holder's textData is read
                    // at click time.
                    listener.onTextParentClicked(text!!, holder.textData)
                }
            }
            // Branch 14 and the else branch hand off to the holders' own click helpers, also
            // forwarding the clicked view v, and both casts accept null. Every clickType outside 0
            // to 14, negative values included, reaches the payment-option helper.
            14 -> ImageHeaderViewHolder.onHeaderClick(
                owner as ImageHeaderViewHolder.ClickListener?,
                payload as ImageHeader?,
                v,
            )
            else -> PaymentOptionViewHolder.handleClick(
                owner as PaymentOptionViewHolder.ClickListener?,
                payload as PaymentOption?,
                v,
            )
        }
    }
}
