package com.elsavo.app.v2.orderlising

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener

/** The orders page's list asks for the next page of orders as it nears its end. */
class FragmentScrollListener(
    private val fragment: HPOrderListingFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager, 20) {
    override fun loadPage(page: Int) = fragment.viewModel.loadMoreOrders(page)
}

/** As [FragmentScrollListener], on the orders activity. */
class ActivityScrollListener(
    private val activity: HPOrderListingActivityV2,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager, 20) {
    override fun loadPage(page: Int) = activity.viewModel.loadMoreOrders(page)
}
