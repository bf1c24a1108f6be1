package com.application.services.partner.utils.dynamicfeatures

/**
 * Shows the loading state of the placeholder.
 */
class PlaceholderRefreshLambda(private val fragment: FeaturePlaceholderFragment) : (Int) -> Unit {
    /**
     * The argument is ignored. Every call shows the loading state.
     */
    override fun invoke(p1: Int) {
        fragment.showLoadingState()
    }
}
