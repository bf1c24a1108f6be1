package com.application.services.partner.ads.view

/** Scrolls the budget page's list to [position] (its top, once new budgets show). */
class ScrollToTopRunnable(private val fragment: AdsCreateBudgetFragment, private val position: Int) : Runnable {
    override fun run() {
        fragment.binding?.recyclerView?.scrollToPosition(position)
    }
}
