/*
 * Shows the bottom-widget list and hands it the configs when any exist.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class ListingItemsObserver(private val fragment: HPListingFragment) :
    Function1<List<HPWidgetConfig>, Unit> {
    override fun invoke(itemData: List<HPWidgetConfig>) {
        if (itemData.isNotEmpty()) {
            fragment.binding.rvBottomWidgets.visibility = View.VISIBLE
            fragment.secondaryAdapter?.submitList(itemData)
        } else {
            // An empty list only hides the view; the adapter keeps its previous items.
            fragment.binding.rvBottomWidgets.visibility = View.GONE
        }
    }
}
