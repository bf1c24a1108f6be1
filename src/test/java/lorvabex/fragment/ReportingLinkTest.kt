/*
 * Opens the main tabbed activity from a reporting link with selected_tab=orders and checks which
 * report each tab shows. The signed-in base class supplies the server, and AppLauncher.open turns
 * the link into the activity's intent. Once the pager fragment's TabLayout exists, the local
 * report helper finds a tab's ReportingFragment by its tag among the pager's child fragments. It
 * returns that page's first non-empty list, and the id of the list's first row names the report.
 */
package lorvabex.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The reporting link opens its tabs from the home on the link's tab; another tab shows that report. */
@RunWith(RobolectricTestRunner::class)
class ReportingLinkTest : SignedInSupportTest() {
    /**
     * The controller is kept in a field so the After method can destroy the activity even when an
     * assertion fails partway through.
     */
    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        controller?.destroy()
    }

    @Test
    fun theLinksTabShowsItsReportAndAnotherTabItsOwn() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://reporting?selected_tab=orders").second)
            .setup().also { controller = it }.get()
        waitOnMainFor("the reports") { home.allFragments().any { it is ReportingPagerBaseFragment && it.view?.findViewById<TabLayout>(R.id.tlReporting) != null } }
        val pager = home.allFragments().first { it is ReportingPagerBaseFragment }
        // Looks the page up by tag on every check, because the tab's fragment may not exist yet.
        // It keeps the rows from the check that passed.
        fun report(tab: String): List<Any> {
            var rows: List<Any> = emptyList()
            waitOnMainFor("the $tab report") {
                val page = pager.childFragmentManager.findFragmentByTag(tab) as? ReportingFragment
                rows = (page?.view?.findViewById<RecyclerView>(R.id.rvReporting)?.adapter as? ListAdapter)?.currentList.orEmpty()
                rows.isNotEmpty()
            }
            return rows
        }
        assertEquals("orders_total", (report("orders").first() as CardContainerData).id)
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.tlReporting)
        assertEquals("Orders", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Index 2 is the tab whose report should start with ratings_total. No looper idle is
        // needed here, because report waits for the rows itself.
        tabs.getTabAt(2)!!.select()
        assertEquals("ratings_total", (report("ratings").first() as CardContainerData).id)
    }
}
