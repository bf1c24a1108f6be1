/*
 * Drives the outlet breakdown page against a local StubServer. The test points the app at the
 * server and stores a session token and outlet id 101 in AppPreferences, all before the ScreenHost
 * activity is built and the page is opened. It then waits for the list to fill and checks the
 * page's three headings. The headings are read only after the list has its item, so the wait
 * guards against checking text that has not arrived yet.
 */
package lorvabex.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.statistics.StatsFeatureImpl
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturestats.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The outlet breakdown (link multi-outlet-breakdown, the stats module's navigator) shows the owner's outlets and their total. */
@RunWith(RobolectricTestRunner::class)
class OutletBreakdownTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * sessions issued on one never carry over to another.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun outletsAndTotalAreShown() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(ScreenHost::class.java).setup()
        // These are the tab, period and sort order the page opens with; "asc" is the order the
        // subtitle check below expects to read as "lowest first".
        val args = Bundle().apply {
            putString("selected_tab", "orders")
            putString("selected_time_period", "week")
            putString("filter", "asc")
        }
        val page = StatsFeatureImpl().createFragment("ReportingOutletBreakdownFragment", args) as ReportingOutletBreakdownFragment
        controller.get().openFragment(page)
        // Runs the pending main-looper work so the fragment is attached and has a view before the
        // wait starts reading it.
        shadowOf(Looper.getMainLooper()).idle()

        // One adapter item holds the whole outlets' card, so a count of 1 means the data has been
        // bound.
        waitOnMainFor("the outlets' card") {
            page.view?.findViewById<RecyclerView>(R.id.rvOutletBreakdown)?.adapter?.itemCount == 1
        }
        assertEquals("Orders by outlet", page.view?.findViewById<TextView>(R.id.tvTitle)?.text.toString())
        assertEquals("All 2 outlets", page.view?.findViewById<TextView>(R.id.tvTitle2)?.text.toString())
        assertTrue(page.view?.findViewById<TextView>(R.id.tvSubtitle)?.text.toString().orEmpty().contains("lowest first"))
        controller.destroy()
    }
}
