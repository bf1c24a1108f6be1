/*
 * Keeps the view model's tab state in step with the TabLayout. On each selection it reads the
 * tab's String tag as an id, marks each tab in tabState as selected only if its tabId matches, and
 * publishes a new GrowthCentreTabState over the same list.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

class TabSelectedListener(private val fragment: GrowthCentreDetailsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(selectedTab: TabLayout.Tab?) {
        val viewModel = fragment.viewModel
        val selectedId = (selectedTab?.tag as? String).orEmpty()
        // Marks only the tab whose id matches the selected tab's tag
        viewModel.tabState.update { state ->
            val tabs = state.tabs
            tabs?.forEach { tab -> tab?.isSelected = tab?.tabId == selectedId }
            GrowthCentreTabState(tabs)
        }
    }

    /**
     * Unselect and reselect do nothing, because onTabSelected resets every tab's flag itself.
     */
    override fun onTabUnselected(selectedTab: TabLayout.Tab?) {
    }

    override fun onTabReselected(selectedTab: TabLayout.Tab?) {
    }
}
