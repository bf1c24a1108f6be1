/*
 * Fetches items from the repository and, when there are any, sets up the category menu FAB with
 * them. Tapping an entry scrolls the recycler view to that category's row, and both entry taps and
 * FAB taps are tracked as analytics events. The FAB is then shown only when the list is non-empty
 * and the selected tab is all items. The fetch happens before the binding check, so if the view
 * binding or its FAB is gone, the fetched result is dropped.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

class SetupFabItemsAction(private val fragment: InventoryViewFragment) {
    suspend operator fun invoke() {
        val fetchItems = fragment.viewModel.repository.fetchItems()
        val binding = fragment.binding
        val fab = binding?.fab ?: return

        val menuFabItems = fetchItems.items
        val emptyMenuFabList = menuFabItems.isEmpty()

        if (!emptyMenuFabList) {
            fab.setupView(object : MenuFab.MenuFabListener {
                override fun onItemClick(item: MenuFab.MenuFabItem, position: Int) {
                    fragment.binding?.recyclerView?.let { recyclerView ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            val targetViewHolderPosition = fragment.viewModel.findCategoryPosition(
                                item.categoryId,
                                fragment.adapter?.currentList
                            )

                            // A position below zero, or one at or past the adapter's item count,
                            // cannot be scrolled to, so the tap only logs analytics.
                            if (targetViewHolderPosition < 0) {
                                return@launch
                            }

                            if (targetViewHolderPosition >= (fragment.adapter?.itemCount ?: 0)) {
                                return@launch
                            }

                            val lm = recyclerView.layoutManager as? LinearLayoutManager
                            // Falls back to -1 when the layout manager isn't linear or no row is
                            // fully visible.
                            val firstVisiblePosition = lm?.findFirstCompletelyVisibleItemPosition() ?: -1
                            val threshold = 20
                            val isFarAway = kotlin.math.abs(
                                targetViewHolderPosition - firstVisiblePosition
                            ) > threshold

                            // Only jump if it's really far away from the current visible range
                            if (isFarAway) {
                                // An instant jump lands threshold rows short of the target, so the
                                // smooth scroll covers about 20 rows. For example, a target of 100
                                // with first visible 10 jumps to 80; a target of 5 with first
                                // visible 60 jumps to 25.
                                if (targetViewHolderPosition > firstVisiblePosition) {
                                    recyclerView.scrollToPosition(targetViewHolderPosition - threshold)
                                } else {
                                    recyclerView.scrollToPosition(targetViewHolderPosition + threshold)
                                }
                            }

                            // When the target is within 20 rows of the first visible one, this
                            // smooth scroll is the only movement.
                            recyclerView.smoothScrollToPosition(targetViewHolderPosition)
                        }
                    }

                    // Tracked on every entry tap, even when the recycler view is missing or the
                    // position is rejected.
                    AnalyticsEvent2(
                        eventName = "inventory_category_fab_list_item_tap",
                        params = arrayOf(
                            fragment.viewModel.sourceScreen,
                            AppPreferences.resId,
                            item.categoryId,
                            item.categoryName
                        )
                    ).track()
                }

                override fun onFabTap() {
                    AnalyticsEvent2(
                        eventName = "inventory_category_fab_tap",
                        params = arrayOf(fragment.viewModel.sourceScreen, AppPreferences.resId)
                    ).track()
                }
            })
            fab.setList(menuFabItems)
        }
        // The empty check comes first, so a FAB that never got a listener or list stays hidden
        // whatever tab is selected.
        fab.visibility = when {
            emptyMenuFabList -> View.GONE
            fragment.viewModel.selectedTab != "tab_all_items" -> View.GONE
            else -> View.VISIBLE
        }
    }

}
