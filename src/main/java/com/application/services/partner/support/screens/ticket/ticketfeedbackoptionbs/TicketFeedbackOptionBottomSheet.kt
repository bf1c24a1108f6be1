/*
 * Shows a bottom sheet that offers to dismiss, share feedback, or reopen the ticket. On attach,
 * the parent fragment is taken as the FeedbackOptionListener if it implements that interface, and
 * the listener is cleared on detach. Each button first dismisses the sheet. Share and reopen then
 * call the listener, so a parent without the interface gets no callback. Required child views are
 * looked up by id, and a missing one throws as soon as the view is created.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TicketFeedbackOptionBottomSheet : BaseBottomSheetFragment() {

	companion object

	/**
	 * Null unless the parent fragment implements FeedbackOptionListener; set only in onAttach.
	 */
	var listener: FeedbackOptionListener? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.bottomsheet_ticket_feedback_option, container, false)
	}

	/**
	 * Uses the already measured height of the content view as the sheet height.
	 */
	override fun getContentHeight(contentView: View): Int {
		return contentView.measuredHeight
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = parentFragment as? FeedbackOptionListener
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Required child views of the layout; a missing one is reported by its resource name.
		val dismissButton = ViewBindings.findChildViewById(view, R.id.ticketFeedbackOptionDismissButton) as SushiTextView?
			?: throw missingViewException(view, R.id.ticketFeedbackOptionDismissButton)
		val reopenTicketButton = ViewBindings.findChildViewById(view, R.id.ticketFeedbackOptionReopenTicketButton) as SushiButton?
			?: throw missingViewException(view, R.id.ticketFeedbackOptionReopenTicketButton)
		val shareFeedbackButton = ViewBindings.findChildViewById(view, R.id.ticketFeedbackOptionShareFeedbackButton) as SushiButton?
			?: throw missingViewException(view, R.id.ticketFeedbackOptionShareFeedbackButton)

		dismissButton.setOnClickListener {
			// Dismiss only closes the sheet and makes no listener call.
			dismissAllowingStateLoss()
		}

		// The label joins the share_feedback string with the edit icon glyph, at the 500 text size
		// in blue.
		shareFeedbackButton.text = ColorParser.getTextWithIcon(
			requireContext(),
			ResourceUtils2.getString(com.application.services.partner.R.string.share_feedback),
			ResourceUtils2.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_textsize_500),
			ResourceUtils2.getString(com.application.services.partner.R.string.iconfont_edit),
			ResourceUtils2.getColor(com.application.services.partner.R.color.sushi_blue_500)
		)
		ViewUtils2.setOnClick(shareFeedbackButton) {
			dismissAllowingStateLoss()
			// Passes the "support_feedback" argument, or null when there are no arguments or no
			// such key, even though the listener names the parameter ticketId.
			listener?.onShareFeedback(arguments?.getString("support_feedback"))
		}

		// The reopen label uses the larger 600 text size with the raise-ticket icon.
		reopenTicketButton.text = ColorParser.getTextWithIcon(
			requireContext(),
			ResourceUtils2.getString(R.string.reopen_this_ticket),
			ResourceUtils2.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_textsize_600),
			ResourceUtils2.getString(com.application.services.partner.R.string.icon_raise_ticket),
			ResourceUtils2.getColor(com.application.services.partner.R.color.sushi_blue_500)
		)
		ViewUtils2.setOnClick(reopenTicketButton) {
			dismissAllowingStateLoss()
			listener?.onReopenRequested()
		}
	}

	/**
	 * Names the missing view by its resource name; getResourceName itself throws if the id is
	 * unknown to the resources.
	 */
	private fun missingViewException(view: View, id: Int): NullPointerException {
		return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	/**
	 * Implemented by the parent fragment; each method runs after the sheet has been told to
	 * dismiss.
	 */
	interface FeedbackOptionListener {
		fun onShareFeedback(ticketId: String?)
		fun onReopenRequested()
	}
}
