/*
 * Runs the statistics home page in Robolectric against a StubServer. The test signs in, opens the
 * page built by StatsFeatureImpl inside a ScreenHost, and then reads the page's adapter items. The
 * adapter's item list is the only state it checks. It checks that list once the widgets load, and
 * again after the growth card is dismissed through ResGrowthDismissListener.
 */
package com.application.services.partner.statistics

import android.os.Bundle
import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.statistics.rendererdata.StatisticsSectionRvData
import com.application.services.partner.statistics.view.ResGrowthDismissListener
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.UiSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The insights page (link insights, the stats module's navigator) shows the outlet's widgets; its growth tips card is dismissed. */
@RunWith(RobolectricTestRunner::class)
class StatisticsHomeTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own server, and
     * stop() shuts it down afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun widgetsAreShownAndGrowthTipsDismissed() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(ScreenHost::class.java).setup()
        val host = controller.get()
        val page = StatsFeatureImpl().createFeatureFragment(null, Bundle()) as StatisticsHomeFragment
        host.openFragment(page)
        // Drains the paused main looper so the fragment transaction and the work it posts run
        // before the waits below.
        shadowOf(Looper.getMainLooper()).idle()

        // The ResOpsRvData item marks the widget data as bound, so the overview section is read
        // only after it appears.
        waitOnMainFor("the widgets") { page.mAdapter.items.any { it is ResOpsRvData } }
        // first throws if no section has widgetType 1, so the test fails here rather than at the
        // title check.
        val overview = page.mAdapter.items.filterIsInstance<StatisticsSectionRvData>().first { it.widgetType == 1 }
        // The titles are compared in order, so a reordered overview fails, and a null value yields
        // a null title, which also fails.
        assertEquals(listOf("Delivered orders", "Sales", "Average order value"), overview.items.map { it.value?.title })
        waitOnMainFor("the growth tips card") { page.mAdapter.items.any { it is UiSnippet && it.dismissible } }

        // Calls the dismiss callback directly instead of tapping the card, so only the listener's
        // effect on the list is checked.
        ResGrowthDismissListener(page).onDismiss()
        // Both conditions must hold together: the card is gone while ResOpsRvData remains, which
        // shows the list was rebuilt and not just emptied.
        waitOnMainFor("the page without growth tips") {
            page.mAdapter.items.any { it is ResOpsRvData } && page.mAdapter.items.none { it is UiSnippet && it.dismissible }
        }
        controller.destroy()
    }
}
