/*
 * Routes one View.OnClickListener to many click handlers, chosen by the integer kind, so a single
 * class serves text buttons, text snippets, tickets, timelines, checkboxes, view holders, payment
 * components and a retry sheet. Each branch casts data and host to the types its kind expects,
 * then calls the matching listener or static handler. Several branches first launch a "tap"
 * tracking event, but only when the atomic provider is set and a tracking list exists. Callers
 * must pair kind with arguments of the expected types, or the cast fails.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.View
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LottieViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2VH
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several views; [kind] selects which handler runs.
 */
class ClickDispatcher(
	val kind: Int,
	val data: Any?,
	val host: Any?,
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Coroutines launched on GlobalScope are not cancelled when the clicked view goes away.
		val rootScope = GlobalScope
		when (kind) {
			INT_TEXT_BUTTON -> {
				val itemData = data as ButtonData?
				val hostView = host as TextButtonSnippetType5View
				val provider = AtomicInitHolder.provider
				if (provider != null) {
					provider.getTracker()
					if (itemData != null) {
						val trackingDataList = itemData.trackingDataList
						if (trackingDataList != null) {
							// The tracking event is the coroutine body. It is launched and not
							// awaited, so the click callback below runs straight away.
							rootScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
						}
					}
				}
				// The click action is delivered whether or not tracking ran, so a missing provider
				// only skips the event.
				hostView.interaction?.onTextButtonSnippetType5Clicked(itemData!!.clickAction)
			}

			// This uses the same tracking-then-callback order as the text button branch, but the
			// listener gets the whole item instead of its click action.
			INT_LAYOUT_TYPE_17 -> {
				val itemData = data as TextSnippetType17Item
				val hostView = host as TextSnippetType17
				val provider = AtomicInitHolder.provider
				if (provider != null) {
					provider.getTracker()
					val trackingDataList = itemData.trackingDataList
					if (trackingDataList != null) {
						rootScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
					}
				}
				hostView.listener?.onTextSnippetType17ItemClicked(itemData)
			}

			// Here data holds the listener and host holds the snippet. The snippet's own data is
			// passed on, and nothing happens if the listener is null.
			INT_TICKET_SNIPPET_TYPE_6 -> {
				val listener = data as TicketSnippetType6Snippet.TicketSnippetType6Listener?
				val hostView = host as TicketSnippetType6Snippet
				listener?.onTicketSnippetType6Clicked(hostView.data)
			}

			// This mirrors the ticket type 6 branch: a nullable listener in data and the view in
			// host.
			INT_TICKET_SNIPPET_TYPE_8 -> {
				val listener = data as TicketSnippetType8View.TicketSnippetType8Interaction?
				val hostView = host as TicketSnippetType8View
				listener?.onTicketSnippetType8Clicked(hostView.data)
			}

			// The roles are swapped here: data is the timeline view and host is a TimelineData
			// that may be null. That host is passed first, beside the view's own data.
			INT_TIMELINE_TYPE_3 -> {
				val itemData = data as TimelineType3View
				val hostView = host as TimelineData?
				itemData.listener?.onTimelineType3InstructionEdit(hostView, itemData.data)
			}

			INT_ZCHECKBOXT_TYPE_3 -> {
				val hostView = host as ZCheckBoxType3Snippet
				val itemData = data as ButtonData
				val provider = AtomicInitHolder.provider
				if (provider != null) {
					provider.getTracker()
					// Tracking comes from the snippet's data, not from the ButtonData in data. The
					// button only supplies the click action.
					val trackingData = hostView.data
					// BaseTrackingData.trackingHolder is given a list that may be null. An event is sent
					// only when the resulting list is non-null.
					val trackingDataList = BaseTrackingData.trackingHolder(trackingData?.trackingDataList).trackingDataList
					if (trackingDataList != null) {
						rootScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
					}
				}
				hostView.interaction?.onZCheckBoxType3BottomButtonClicked(itemData.clickAction)
			}

			INT_LOTTIE_VH -> {
				val itemData = data as BGLayoutType6Data
				val hostView = host as LottieViewHolder
				// Unlike the other tracked branches, this one passes the item to the tracker's
				// trackClick instead of launching an event.
				val tracker = AtomicInitHolder.provider?.getTracker()
				if (tracker != null) {
					tracker.trackClick(itemData)
				}
				hostView.listener?.onBGActionButtonClicked(itemData.clickAction)
			}

			// data is the view holder and host is the clicked ZTextView. The interaction also
			// receives the holder's data.
			INT_TEXT_VIEW_HOLDER -> {
				val hostView = data as TextViewHolder
				val itemData = host as ZTextView
				hostView.interaction?.onTextClicked(itemData, hostView.data)
			}

			// From here on, each kind forwards the view to a static handler. Data is the owner or
			// listener, and host is a nullable payload.
			INT_CVV_FRAGMENT -> CardCVVFragment.onConsentCheckboxClicked(
				data as CardCVVFragment,
				host as Ref.ObjectRef<*>?, view
			)

			INT_BANNER_VIEWHOLDER -> BannerViewHolder.handleClick(
				data as BannerViewHolder.ClickListener,
				host as BannerData?, view
			)

			INT_EXPANDABLE_PAYMENT_OPTION_VH -> ExpandablePaymentOptionViewHolder.handleClick(
				data as ExpandablePaymentOptionViewHolder,
				host as ExpandablePaymentOption?, view
			)

			INT_IMAGE_WITH_DESCRIPTION_VH -> ImageWithDescriptionViewHolder.handleClick(
				data as ImageWithDescriptionViewHolder.ClickListener,
				host as ImageWithDescription?, view
			)

			INT_PAYMENT_OPTION_VH -> PaymentOptionViewHolder.handleClick(
				data as PaymentOptionViewHolder.ClickListener,
				host as PaymentOption?, view
			)

			INT_TEXT_HEADER_V2_VH -> TextHeaderV2VH.handleClick(
				data as TextHeaderV2VH.TextHeaderV2Interaction,
				host as TextHeaderV2?, view
			)

			else -> RetryV2BottomSheetFragment.onBottomButton1Clicked(
				data as RetryV2BottomSheetFragment,
				host as RetrySheetBottomContainer?, view
			)
		}
	}

	/**
	 * The values 0 to 14 select branches in onClick. Any value without its own branch falls to the
	 * else branch and runs the retry sheet's bottom-button handler. This includes
	 * INT_RETRY_BOTTOM_SHEET_FRAGMENT (14) and out-of-range numbers.
	 */
	companion object {
		const val INT_TEXT_BUTTON = 0
		const val INT_LAYOUT_TYPE_17 = 1

		const val INT_TICKET_SNIPPET_TYPE_6 = 2
		const val INT_TICKET_SNIPPET_TYPE_8 = 3
		const val INT_TIMELINE_TYPE_3 = 4
		const val INT_ZCHECKBOXT_TYPE_3 = 5

		const val INT_LOTTIE_VH = 6
		const val INT_TEXT_VIEW_HOLDER = 7
		const val INT_CVV_FRAGMENT = 8
		const val INT_BANNER_VIEWHOLDER = 9
		const val INT_EXPANDABLE_PAYMENT_OPTION_VH = 10
		const val INT_IMAGE_WITH_DESCRIPTION_VH = 11
		const val INT_PAYMENT_OPTION_VH = 12
		const val INT_TEXT_HEADER_V2_VH = 13
		const val INT_RETRY_BOTTOM_SHEET_FRAGMENT = 14
	}

	/**
	 * This shortcut for the checkbox case fixes kind to INT_ZCHECKBOXT_TYPE_3 and stores the
	 * snippet as host and the button as data, matching the casts in that branch.
	 */
	constructor(functionCaller: ZCheckBoxType3Snippet, data: ButtonData) : this(INT_ZCHECKBOXT_TYPE_3, data, functionCaller)
}
