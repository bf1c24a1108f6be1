package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.SFTicketDetailResponse
import com.application.services.uikit.utils.ViewUtils2

/**
 * The ticket page's observer of its view model's answers; [type] says which: 0, why a message did not go through
 * (a String?, shown); 1, the ticket loaded (its title, issue and sub-issue).
 */
class ShowAlertObserver(private val fragment: SalesforceTicketDetailFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.context?.let {
                ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, value as String? ?: it.getString(R.string.something_went_wrong))
            }

            else -> {
                val ticket = value as SFTicketDetailResponse
                fragment.issue = ticket.issue
                fragment.subIssue = ticket.subIssue
                fragment.headerBinding?.tvTitle?.let {
                    (it as? android.widget.TextView)?.text = fragment.customTitle ?: fragment.ticketSubject ?: ticket.subject
                }
            }
        }
    }
}
