package com.application.services.partner.support.ui.fragments

/** Shows the tickets page's state [status] once the view's queue runs, with [retry] as its button's action. */
class TicketsListStatusRunnable(
    private val fragment: SalesforceTicketsListFragment,
    private val status: Int?,
    private val retry: (() -> Unit)?,
) : Runnable {
    override fun run() = fragment.showEmptyState(status, retry)
}
