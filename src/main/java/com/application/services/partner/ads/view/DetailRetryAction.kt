package com.application.services.partner.ads.view

/** The campaign detail page's retry (its no-content view's button): loads again what failed. */
class DetailRetryAction(private val fragment: AdsCampaignDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.retry()
    }
}
