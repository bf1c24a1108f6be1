package com.application.services.partner.support.ui.fragments

/** The tickets page's retry: loads the list again. */
class TicketsListActionListener(private val fragment: SalesforceTicketsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
