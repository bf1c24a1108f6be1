/*
 * Submit handler for the raise-ticket sheet. It hides the keyboard and builds the ticket
 * description from the typed text plus any description passed in the arguments. It hands that
 * description, with the subject, issue, sub-issue, order id and option id from the arguments, to
 * the view model's submitTicket. It then logs a raise_ticket_tap event that includes the typed
 * text.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.RaiseTicketBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider

class RaiseTicketSubmitAction(
    private val sheet: RaiseTicketBottomSheet,
    private val binding: RaiseTicketBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        sheet.run {
            // hide soft keyboard
            GsonProvider.hideKeyboard(activity, view)
            // Only starts the submission; the result comes back through the view model events that
            // the sheet observes.
            viewModel.submitTicket(
                supportIssue = arguments?.getString("support_issue"),
                supportSubject = arguments?.getString("support_subject"),
                supportSubIssue = arguments?.getString("support_sub_issue"),
                supportTicketDescription = StringBuilder().apply {
                    // user-entered description
                    append(sheet.binding?.raiseTicketIssueInput?.text.toString())
                    // additional description from the arguments, if any
                    arguments?.getString("support_ticket_description")?.takeIf { it.isNotBlank() }?.let {
                        // For typed text "App crashes" and the argument "Order stuck", the
                        // description becomes "App crashes\n\nOrder stuck". A missing or blank
                        // argument adds no separator.
                        append("\n\n")
                        append(it)
                    }
                }.toString(),
                orderId = arguments?.getString("support_order_id"),
                optionId = arguments?.getString("option_id")
            )
        }
        // Sent as soon as submission is requested, not after it succeeds. The typed text here is
        // read from the binding given at construction, not from sheet.binding.
        AnalyticsEvent2(
            "raise_ticket_tap",
            arrayOf(
                "support_raise_ticket_bottom_sheet",
                AppPreferences.resId,
                sheet.arguments?.getString("support_order_id"),
                sheet.arguments?.getString("support_issue"),
                sheet.arguments?.getString("support_sub_issue"),
                sheet.arguments?.getString("support_subject"),
                binding.raiseTicketIssueInput.text.toString()
            )
        ).send()
    }
}
