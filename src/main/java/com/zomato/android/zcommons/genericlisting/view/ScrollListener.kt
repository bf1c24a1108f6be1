package com.zomato.android.zcommons.genericlisting.view

import androidx.recyclerview.widget.RecyclerView

/** Keeps the listing's scroll offset: how far down its list has been scrolled since the listener was made. */
class ScrollListener(private val listingFragment: GenericListingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listingFragment.scrollOffset += dy
    }
}
