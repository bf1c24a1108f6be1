/*
 * Routes a view click to one of several handlers, chosen by an integer type fixed at construction
 * and two untyped objects whose classes depend on that type. Each branch casts the payload and
 * owner to the classes it expects, then calls the matching callback or static handler. A
 * mismatched pair throws ClassCastException at the cast. Type 0 is the only branch that sends
 * tracking, launching it in the background before forwarding the click. Types 7 to 9, and every
 * value without a branch of its own, go to payment-kit handlers.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.view.View
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

/**
 * Shared click listener; [clickType] selects which kind of click is handled.
 */
class TextSnippetClickListener(
    type: Int,
    interactiveCallback: Any?,
    button: Any?
) : View.OnClickListener {
    /**
     * clickType picks the branch. payload and owner keep the constructor's interactiveCallback and
     * button, whose required classes depend on clickType.
     */
    private val clickType: Int = type
    private val payload: Any? = interactiveCallback
    private val owner: Any? = button
    override fun onClick(view: View) {
        when (clickType) {
            CHECK_BOX_ITEM -> {
                // Type 0 needs IconData as payload and a TextSnippetType3Host as owner. Both casts
                // run before tracking, so a mismatch throws before anything is sent.
                val iconData = payload as IconData
                val snippetType3Host = owner as TextSnippetType3Host
                // Tracking is skipped when the icon disables click tracking, when the UI-kit provider is unset, or
                // when there is no tracking list. The click action is forwarded either way.
                if (!iconData.disableClickTracking()) {
                    val trackingProvider = AtomicInitHolder.provider
                    if (trackingProvider != null) {
                        trackingProvider.getTracker()
                        val trackingDataList: List<TrackingData>? = iconData.trackingDataList
                        if (trackingDataList != null) {
                            // Sends the "tap" tracking event in the background
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // The click action goes through the host's interaction, with a callback bound to
                // the host. A null interaction drops the click even after tracking was sent.
                snippetType3Host.interaction?.onTextSnippetType3RightIconClick(
                    iconData.clickAction,
                    TextSnippetType3Host.TextSnippetCallback(snippetType3Host)
                )
            }
            TICKET_SNIPPET_ITEM -> {
                // The payload cast allows null, so a missing listener skips the call. The owner
                // cast does not, so a null owner throws.
                val callback = payload as TicketSnippetType5Snippet.TicketSnippetType5Listener?
                val snippetType5Host = owner as TicketSnippetType5Snippet
                if (callback != null) {
                    // id and iconData are null when the snippet has no data or no right container,
                    // and they are passed on unchanged.
                    val id = snippetType5Host.data?.id
                    val iconData = snippetType5Host.data?.rightContainerData?.iconData
                    callback.onTicketSnippetType5RightIconClicked(id, view, iconData)
                }
            }
            TIMELINE_TYPE_3 -> {
                // Here the payload is the view and the owner is the timeline item. The callback
                // receives the item first, then the view's data.
                val callback = payload as TimelineType3View
                val timelineData = owner as TimelineData
                val data = callback.data
                callback.listener?.onTimelineType3RightIconClicked(timelineData, data)
            }
            // Types 3, 5 and 6 call through nullable interaction or listener fields, so a missing
            // one drops the click. Type 4 calls its interaction directly.
            ZCHECK_SNIPPET_ITEM -> {
                val callback = payload as ZCheckBoxType3Snippet
                val actionData = owner as ActionItemData
                callback.interaction?.onSubtitleIconClicked(actionData)
            }
            TEXT_SNIPPET_TYPE2 -> {
                val interaction = payload as TextSnippetType2VR.Interaction
                val clickActionData = owner as ActionItemData
                interaction.onTextSnippetType2Clicked(clickActionData)
            }
            MULTIUNIT_TYPE1 -> {
                val viewHolder = payload as SingleTagViewHolder
                val actionData = owner as ActionItemData
                viewHolder.listener?.onSingleTagItemClicked(actionData)
            }
            MULTI_TYPE_13_ITEM_LISTENER -> {
                val viewHolder = payload as TextViewHolder
                val textView: ZTextView = owner as ZTextView
                // Sends the clicked text view together with the holder's current data.
                viewHolder.interaction?.onTextClicked(textView, viewHolder.data)
            }
            // Types 7, 8 and 9 have no named constant. Each passes the cast pair and the clicked
            // view to a static handler on the payment-kit class.
            7 -> {
                PaymentOptionViewHolder.handleClick(
                    payload as PaymentOptionViewHolder.ClickListener,
                    owner as PaymentOption,
                    view
                )
            }
            8 -> {
                SectionFooterViewHolder.handleFooterClick(
                    payload as SectionFooterViewHolder.ClickListener,
                    owner as SectionFooter,
                    view
                )
            }
            9 -> {
                RetryV2BottomSheetFragment.onStickyCheckboxIconClicked(
                    payload as RetryV2BottomSheetFragment,
                    owner as RetrySheetBottomContainer,
                    view
                )
            }
            else -> {
                // Any value outside 0 to 9, including negatives, lands here and is treated as a
                // tokenisation opt-in click. An unknown type therefore fails only at these casts.
                TokenisationOptInBottomSheetFragment.handleOptInClick(
                    payload as TokenisationOptInBottomSheetFragment,
                    owner as FullPageOptInData,
                    view
                )
            }
        }
    }

    /**
     * The constants are not listed in numeric order. Values 0 to 6 are named here, while 7 to 9
     * appear only as literals in onClick.
     */
    companion object {
        private const val CHECK_BOX_ITEM = 0
        private const val TICKET_SNIPPET_ITEM = 1
        private const val MULTI_TYPE_13_ITEM_LISTENER = 6
        private const val MULTIUNIT_TYPE1 = 5
        private const val TEXT_SNIPPET_TYPE2 = 4
        private const val ZCHECK_SNIPPET_ITEM = 3
        private const val TIMELINE_TYPE_3 = 2
    }
}
