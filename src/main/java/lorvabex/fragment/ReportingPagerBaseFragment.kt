/*
 * Builds the tab row from a fixed list, and each selection swaps a new ReportingFragment into the
 * frame, handing it the tab key and the link's parameter bundle unchanged. Tabs are added
 * unselected, so the later select() call is what fires the listener and shows the first page.
 */
package lorvabex.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * The reporting link's page (stats module's "ReportingPagerBaseFragment"): a tab per report (sales, orders, ratings),
 * each a ReportingFragment of that tab with the link's parameters as its filters; the link's selected_tab opens first.
 * The back arrow shows unless hide_back_arrow is set.
 */
class ReportingPagerBaseFragment : TabsBaseFragment() {

    private val tabs = listOf("sales" to R.string.reporting_tab_sales, "orders" to R.string.reporting_tab_orders, "ratings" to R.string.reporting_tab_ratings)

    override fun getLayoutResId(): Int = R.layout.fragment_reporting_pager

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        val linkParams = arguments?.getBundle("deeplink_params")
        inflated.findViewById<Toolbar>(R.id.tbReporting).apply {
            // With a default of true, the arrow appears only when hide_back_arrow is present and
            // false; a missing argument leaves it hidden.
            if (arguments?.getBoolean("hide_back_arrow", true) == false) {
                setNavigationIcon(R.drawable.ic_back_arrow)
                setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            }
        }
        val tabLayout = inflated.findViewById<TabLayout>(R.id.tlReporting)
        tabs.forEach { (tab, title) -> tabLayout.addTab(tabLayout.newTab().setText(title).setTag(tab), false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.tag as String, linkParams)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // An absent or unknown selected_tab gives index -1, which is raised to 0, so the first tab
        // in the list opens.
        val first = tabs.indexOfFirst { it.first == linkParams?.getString("selected_tab") }.coerceAtLeast(0)
        tabLayout.getTabAt(first)?.select()
    }

    private fun showTab(tab: String, linkParams: Bundle?) {
        val page = ReportingFragment().apply {
            arguments = Bundle().apply {
                putString("selected_tab", tab)
                putBundle("deeplink_params", linkParams)
            }
        }
        // The tab key is also the fragment tag, and replace removes the previous tab's fragment,
        // so each switch builds its page again.
        childFragmentManager.beginTransaction().replace(R.id.flReporting, page, tab).commit()
    }
}
