package com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.databinding.BottomSheetTicketFeedbackBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.FragmentObserver
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R

/**
 * Feedback on a ticket (arguments "support_ticket_id", "support_issue", "support_feedback": the ticket, what it is
 * about and the merchant's chosen concern): the merchant's words are sent as the ticket's feedback; FragmentObserver's
 * branch 1 shows the progress, tells the screen that opened the sheet and closes it.
 */
class TicketFeedbackBottomSheet : BaseBottomSheetFragment() {

    var binding: BottomSheetTicketFeedbackBinding? = null
    var listener: TicketFeedbackListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? TicketFeedbackListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_ticket_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetBinding = BottomSheetTicketFeedbackBinding(view)
        binding = sheetBinding
        sheetBinding.loadingView.visibility = View.GONE
        arguments?.getString("support_feedback")?.takeIf { it.isNotBlank() }?.let { sheetBinding.tvFeedbackTitle.text = it }
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[TicketFeedbackBottomSheetViewModel::class.java]
        viewModel.result.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        sheetBinding.btnSubmitFeedback.setOnClickListener {
            val ticketId = arguments?.getString("support_ticket_id") ?: return@setOnClickListener
            val text = sheetBinding.etFeedback.text?.toString().orEmpty()
            viewModel.currentInputValue = listOfNotNull(arguments?.getString("support_feedback"), text.takeIf { it.isNotBlank() })
                .joinToString(": ")
            viewModel.rateTelrInvoicing(ticketId, arguments?.getString("support_issue").orEmpty())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Named by FragmentObserver's branch 1 (`TicketFeedbackBottomSheet.run { }`). */
    companion object

    /** What the screen that opened the sheet hears: the feedback went through (it thanks the merchant). */
    interface TicketFeedbackListener {
        fun showThanksToast()

        fun onFeedbackSubmitted() = showThanksToast()
    }
}
