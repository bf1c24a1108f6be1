/*
 * Posts a ListingRunnable for each requested position onto the bottom widget list, deferring its
 * work.
 */
package com.elsavo.app.v2.listing

internal class ScrollToPositionObserver(private val fragment: HPListingFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val binding = fragment.binding
        binding.rvBottomWidgets.post(ListingRunnable(fragment, position, 1))
    }
}
