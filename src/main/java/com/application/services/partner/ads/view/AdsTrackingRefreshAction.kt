/*
 * Retry callback that ignores its retry type and refreshes the tracking view model, returning null
 * when the view model is absent.
 */
package com.application.services.partner.ads.view

class AdsTrackingRefreshAction(val fragment: AdsTrackingFragment): (Int) -> Unit? {
    override fun invoke(retryType: Int): Unit? {
        with(fragment) {
            return viewModel?.refresh()
        }
    }
}
