package com.application.services.partner.utils.dynamicfeatures

/**
 * Shows the loading state of the placeholder.
 */
class PlaceholderLoadLambda(private val fragment: FeaturePlaceholderFragment) : (Int) -> Unit {
    /**
     * The argument is ignored. Every call shows the loading state.
     */
    override fun invoke(integer: Int) {
        fragment.showLoadingState()
    }
}
