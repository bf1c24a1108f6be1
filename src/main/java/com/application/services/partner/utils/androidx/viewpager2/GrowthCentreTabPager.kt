package com.application.services.partner.utils.androidx.viewpager2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.google.android.material.tabs.TabLayout

/**
 * Binds a tab strip to a pager of a growth centre screen's server tabs: a page a tab (the tab's
 * list, told its tab id and query: the details screen's tab list on the details screen, the home's
 * otherwise), each tab titled by its tab's title; attached at once.
 */
fun ViewPagerCallback(
    host: Fragment,
    tabLayout: TabLayout,
    pager: ViewPager2,
    tabs: List<GenericTabData?>?,
): ViewPagerCallback {
    val pages = tabs.orEmpty().filterNotNull()
    pager.adapter = object : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment =
            (if (host is GrowthCentreDetailsFragment) GrowthCentreGovCmDetailsFragment() else GrowthCentreGovCmFragment()).apply {
                arguments = bundleOf("tabId" to pages[position].tabId, "get_params" to pages[position].getParams)
            }
    }
    return ViewPagerCallback(tabLayout, pager) { tab, position -> tab.text = pages[position].title?.text }.apply { attach() }
}

/** Lets the tab strip and pager go (detaches the mediator). */
fun ViewPagerCallback.release() = detach()
