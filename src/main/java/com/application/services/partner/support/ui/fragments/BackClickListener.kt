package com.application.services.partner.support.ui.fragments

import android.view.View

/** The ticket page's send button: the typed message goes to the ticket and the box is cleared. */
class BackClickListener(private val fragment: SalesforceTicketDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val input = fragment.binding?.etMsg ?: return
        fragment.viewModel?.sendComment(fragment.ticketId, input.text?.toString().orEmpty())
        input.text = null
    }
}
