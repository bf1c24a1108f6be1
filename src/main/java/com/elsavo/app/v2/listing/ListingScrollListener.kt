/*
 * Hooks the listing's endless scrolling to the view model's paged product loading, and hides the
 * keyboard when the user starts dragging the list.
 */
package com.elsavo.app.v2.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.model.AppUtils

internal class ListingScrollListener(
    private val fragment: HPListingFragment,
    manager: LinearLayoutManager
) :
    EndlessScrollListener(manager) {
    /**
     * The page number comes from EndlessScrollListener and is passed through unchanged.
     */
    override fun loadPage(page: Int) {
        fragment.viewModel.updateUIAndLoadMoreProducts(page)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.activity?.let { AppUtils.hideKeyboard(it) }
    }
}
