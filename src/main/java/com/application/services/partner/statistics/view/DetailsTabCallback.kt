/*
 * Lets one target object serve as two callbacks: tab setup casts it to RenderItem and labels each
 * tab from tabTitles by position, while pull-to-refresh casts it to DeliveredOrdersDetailsFragment
 * and refetches data.
 */
package com.application.services.partner.statistics.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.statistics.viewrenderer.RenderItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DetailsTabCallback(
    val target: Any
) : SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val it = target as RenderItem
        // A null tabTitles list leaves the tab text null.
        tab.text = it.tabTitles?.get(position)
    }

    override fun onRefresh() {
        val it = target as DeliveredOrdersDetailsFragment
        val c = it.mViewModel
        // Mode 1 calls fetchKptDetails and mode 2 calls fetchForDetails; any other mode makes the
        // refresh do nothing.
        when (c.mode) {
            1 -> {
                c.fetchKptDetails()
            }
            2 -> {
                c.fetchForDetails()
            }
        }
    }
}
