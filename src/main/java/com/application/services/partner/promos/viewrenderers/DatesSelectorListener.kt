package com.application.services.partner.promos.viewrenderers

/** What the promo form hears from its date row: which date's button was tapped. */
interface DatesSelectorListener {
    fun onStartDateClicked(item: PromoDatesItem, position: Int)

    fun onEndDateClicked(item: PromoDatesItem, position: Int)
}
