/*
 * Reacts to search text changes on the inventory screen. When the network is connected, it
 * switches the fragment to the all-items tab if needed, empties the adapter's list and asks the
 * view model to update the search with the query and a delivery type. When offline, it shows a
 * no-internet toast instead. In both cases a non-blank query is tracked as an analytics event.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.widget.Toast
import androidx.appcompat.widget.SearchView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.NetworkUtils2
import com.application.services.uikit.utils.ResourceUtils2

class SearchQueryListener(
    private val fragment: InventoryViewFragment,
    private val searchView: SearchView
) : SearchView.OnQueryTextListener {
    /**
     * Returning false leaves submit handling to the SearchView's default behaviour, so only text
     * changes drive the search.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        if (NetworkUtils2.isNetworkConnected()) {
            // The search always runs against all items, so the tab state and the visible tab are
            // switched together before searching.
            if (fragment.viewModel.selectedTab != "tab_all_items") {
                fragment.viewModel.selectedTab = "tab_all_items"
                fragment.showAllItemsTab()
            }
            fragment.adapter?.submitList(ArrayList())
            val searchQuery = query.orEmpty()
            // Uses DELIVERY_TAKEAWAY when the fragment has no fulfillment state or its delivery
            // type is null.
            val deliveryType = fragment.fulfillmentState()?.deliveryType
                ?: "DELIVERY_TAKEAWAY"
            fragment.viewModel.updateSearch(searchQuery, deliveryType)
        } else {
            // Cancels the previous toast first, so each keystroke while offline replaces the
            // message instead of queueing another one.
            fragment.toast?.cancel()
            fragment.toast = searchView.context?.let { context ->
                val message = ResourceUtils2.mContext.resources.getString(R.string.no_internet)
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
            }
            fragment.toast?.show()
        }
        if (!query.isNullOrBlank()) {
            AnalyticsEvent2(
                eventName = "inventory_search_type",
                params = arrayOf(
                    fragment.viewModel.sourceScreen,
                    AppPreferences.resId,
                    query
                )
            ).track()
        }
        return true
    }
}
