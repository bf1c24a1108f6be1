package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.utils.NetworkUtils2

/**
 * Shows the loading state of the placeholder when the network is connected.
 */
class PlaceholderRetryLambda(private val fragment: FeaturePlaceholderFragment) : (Int) -> Unit {
    /**
     * Shows the loading state only while the network is connected. The argument is ignored.
     */
    override fun invoke(dp: Int) {
        if (NetworkUtils2.isNetworkConnected()) {
            fragment.showLoadingState()
        }
    }
}
