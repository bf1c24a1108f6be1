/*
 * Retry handler for the no-content view: it ignores the data it receives and asks the fragment's
 * view model to load the data again.
 */
package com.application.services.partner.replacementoffer.track

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentViewRetryListener(
    private val fragment: ReplacementOfferTrackingFragment,
) : (NoContentViewStateData?) -> Unit {

    override fun invoke(data: NoContentViewStateData?) {
        fragment.viewModel.loadData()
    }
}
