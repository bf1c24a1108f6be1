package com.elsavo.app.v2.listing

import android.view.View

internal class ListingItemsObserver(private val fragment: HPListingFragment) :
    Function1<List<ListingItemData>, Unit> {
    override fun invoke(itemData: List<ListingItemData>) {
        // An empty list hides the view but submits nothing, so the adapter keeps its previous
        // items.
        if (itemData.isNotEmpty()) {
            fragment.binding.secondaryRv.visibility = View.VISIBLE
            fragment.secondaryAdapter?.submitList(itemData)
        } else {
            fragment.binding.secondaryRv.visibility = View.GONE
        }
    }
}
