/*
 * Hosts the analytics page in a ScreenHost against a StubServer. The first test checks that its
 * list fills with the owner's outlets. The second checks that the page's primary button reloads it
 * for the start and end dates given in its arguments. That test reads AnalyticsViewModel's
 * stateFlow through a ViewModelProvider on the fragment and watches the header title and progress
 * flag instead of views. Both tests store the token and outlet id 101 before building the
 * activity.
 */
package lorvabex.pages.analytics

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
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

/** The analytics page (link analytics, the stats module's navigator) lists each of the owner's outlets and their total. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPageTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun outletsAndTotalAreListed() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(ScreenHost::class.java).setup()
        val host = controller.get()
        // An empty Bundle means no dates are given, unlike in the second test.
        val page = StatsFeatureImpl().createFragment("AnalyticsFragment", Bundle()) as AnalyticsFragment
        host.openFragment(page)
        shadowOf(Looper.getMainLooper()).idle()

        waitOnMainFor("the outlets' rows") {
            // Three adapter items are expected for this owner's data, and that count is the whole
            // check.
            page.view?.findViewById<RecyclerView>(R.id.rv_analytics)?.adapter?.itemCount == 3
        }
        controller.destroy()
    }

    /** A refresh (the page's primary button) loads the page again for the dates it was opened with. */
    @Test
    fun aRefreshKeepsTheDatesThePageWasOpenedWith() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(ScreenHost::class.java).setup()
        val dates = Bundle().apply { putString("start_date", "2024-03-01"); putString("end_date", "2024-03-02") }
        val page = StatsFeatureImpl().createFragment("AnalyticsFragment", dates) as AnalyticsFragment
        controller.get().openFragment(page)
        shadowOf(Looper.getMainLooper()).idle()
        // The provider is scoped to the fragment's ViewModelStore, and the assertions read
        // stateFlow.value directly.
        val state = ViewModelProvider(page)[AnalyticsViewModel::class.java].stateFlow
        // Waiting for both conditions, the dated title and a finished load, means the progress
        // flag is known to be false before the click.
        waitOnMainFor("the page for its dates") { state.value.headerData?.title == "Analytics: 2024-03-01 to 2024-03-02" && !state.value.showProgressBar }

        page.requireView().findViewById<View>(R.id.bottom_container_right_button).performClick()
        // This is checked right after the click with no looper idle, so the progress flag must
        // already be set by the click itself.
        assertTrue(state.value.showProgressBar)
        waitOnMainFor("the page loaded again") { !state.value.showProgressBar }
        // The dates came only from the fragment's arguments, so the same title after the reload
        // shows they were kept.
        assertEquals("Analytics: 2024-03-01 to 2024-03-02", state.value.headerData?.title)
        controller.destroy()
    }
}
