package com.application.services.partner.ui.activities

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The home's bottom menu: each item's id is its page's pager position, so choosing an item shows
 * that page (without the swipe animation), marks it the selected tab and tells the tab it
 * replaces that it is hidden.
 */
class BottomNavItemSelectedListener(private val activity: TabbedMainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val position = item.itemId
        activity.binding.homeViewPager.setCurrentItem(position, false)
        activity.tabFragments?.fragments?.forEachIndexed { index, tab ->
            if (tab.selected && index != position) tab.onTabHidden()
            tab.selected = index == position
        }
        activity.tabFragments?.fragmentAt(position)?.sendScreenView(position)
        return true
    }
}
