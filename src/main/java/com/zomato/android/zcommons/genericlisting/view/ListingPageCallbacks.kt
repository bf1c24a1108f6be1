package com.zomato.android.zcommons.genericlisting.view

import android.content.Intent

// What the listing page does with some of its view model's streams (GenericListingViewModel).

/** The page's back was tapped: the screen goes back. */
class BackCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        listingFragment.activity?.onBackPressed()
    }
}

/** The view model asked for another screen: the intent it posted is started. */
class NavigationCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Intent)?.let { listingFragment.launchIntent(it) }
    }
}

/** The page was asked to refresh: the view model loads it again. */
class RefreshCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        listingFragment.viewModel?.refresh()
    }
}
