package com.zomato.android.zcommons.genericlisting.view

import com.zomato.android.zcommons.genericlisting.utils.ItemHelper

/** The listing's list asked to be loaded again: the view model reloads the page. */
class ItemHelperCallback(private val listingFragment: GenericListingFragment) : ItemHelper.Callback {
    override fun onRefresh() {
        listingFragment.viewModel?.refresh()
    }
}
