package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayItemDecoration

/** The listing adapter's item at a position, for the items' highlight and border. */
class ItemDecorationProvider(private val listingFragment: GenericListingFragment) : SnippetItemDecoration.ItemLookup {
    override fun getItemAt(position: Int): Any? = listingFragment.adapter?.getItem(position)
}

/** The listing's items take no overlay. */
@Suppress("UNUSED_PARAMETER")
class EdgeDecorationProvider(listingFragment: GenericListingFragment) : SnippetOverlayItemDecoration.OverlayProvider {
    override fun getOverlayColor(position: Int): Int? = null
}
