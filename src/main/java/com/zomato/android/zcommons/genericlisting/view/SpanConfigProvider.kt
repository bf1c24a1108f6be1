/*
 * Gives the span grid layout manager the adapter item at each position, or null when the fragment
 * has no adapter.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanConfigProvider(private val listingFragment: GenericListingFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(i: Int): RecyclerItemData? {
        return listingFragment.adapter?.getItem(i) as RecyclerItemData?
    }
}
