package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

/** The ticket-raised alert's button: the raise-ticket page closes, its ticket raised. */
class TicketRaisedActionListener(private val fragment: RaiseSupportTicketFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        fragment.activity?.finish()
    }
}
