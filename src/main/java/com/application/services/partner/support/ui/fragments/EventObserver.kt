package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Observer

/** The ticket page's observer of its view model's states; [type] 0: whether a request runs (Boolean); 1: feedback went through. */
class EventObserver(private val fragment: SalesforceTicketDetailFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.binding?.ticketDetailsProgress?.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {
                fragment.showThanksToast()
                fragment.binding?.ticketDetailsHelpfulWidget?.onFeedbackSubmitted()
            }
        }
    }
}
