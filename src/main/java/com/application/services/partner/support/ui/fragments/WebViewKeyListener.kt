package com.application.services.partner.support.ui.fragments

import android.view.View

/** Whether the ticket is closed: a closed one offers feedback and reopening in place of the message box. */
class WebViewKeyListener(private val fragment: SalesforceTicketDetailFragment) : (Boolean) -> Unit {
    override fun invoke(closed: Boolean) {
        val binding = fragment.binding ?: return
        binding.ticketDetailsInputGroup.visibility = if (closed) View.GONE else View.VISIBLE
        binding.reopenTicketContainer.visibility = if (closed) View.VISIBLE else View.GONE
        binding.ticketDetailsHelpfulWidget.visibility = if (closed) View.VISIBLE else View.GONE
    }
}
