package com.application.services.partner.support.ui.fragments

import android.view.View

/** The ticket page's back arrow: leaves the page. */
class ToolbarBackListener(private val fragment: SalesforceTicketDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
