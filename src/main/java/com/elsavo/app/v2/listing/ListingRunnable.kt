package com.elsavo.app.v2.listing

/**
 * A deferred step of the listing screen, picked by [kind]: 1 scrolls the bottom widget list to [position].
 */
internal class ListingRunnable(
    private val fragment: HPListingFragment,
    private val position: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.binding.rvBottomWidgets.scrollToPosition(position)
        }
    }
}
