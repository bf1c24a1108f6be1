/*
 * Opens the main tabbed activity from a download-report link that names outlets 101 and 202. It
 * then waits until the download page's list has a sticky_header title row reading "Reports of 2
 * outlets". That wait is the test's only check; nothing is asserted after it.
 */
package lorvabex.pages.download.reporting

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The report download link with outlets (selected_res_ids): the page offers the reports of those outlets. */
@RunWith(RobolectricTestRunner::class)
class DownloadReportLinkTest : SignedInSupportTest() {

    @Test
    fun theLinksOutletsAreThePagesOutlets() {
        // The second element of the pair from AppLauncher.open is the Intent the activity is
        // started with.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://download-report?selected_res_ids=101,202").second).setup()
        val home = controller.get()
        waitOnMainFor("the reports of both outlets") {
            val page = home.allFragments().firstOrNull { it is DownloadReportingFragment }?.view
            val rows = (page?.findViewById<RecyclerView>(R.id.rv)?.adapter as? ListAdapter)?.currentList.orEmpty()
            // The row is matched by both id and title text, so the header must count both ids in
            // the link: 101 and 202 make 2.
            rows.filterIsInstance<TitleData>().any { it.id == "sticky_header" && it.title?.text.toString() == "Reports of 2 outlets" }
        }
        controller.destroy()
    }
}
