/*
 * Retries loading the promo list and returns null when there is no view model.
 */
package com.application.services.partner.promos.view

class PromoListRetryHandler(val fragment: PromoListFragment): (Int) -> Unit? {

    override fun invoke(p1: Int): Unit? {
        return fragment.viewModel?.retry()
    }
}
