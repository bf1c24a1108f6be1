package com.application.services.partner.ui.fragments.manageoutlet

import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The go-offline sheet (link `not`): its tabs open on the scheduled time off, show the reasons to go offline (`TurnOffOutletFragment`) on the first tab and retitle the sheet per tab, and its close closes it. */
@RunWith(RobolectricTestRunner::class)
class GoOfflineTabsTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    @Test
    fun theSheetOpensOnTheScheduleTabAndCloses() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://not")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        var sheet: ResStatusToggleBottomSheetContainer? = null
        waitOnMainFor("the sheet's tabs") {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<ResStatusToggleBottomSheetContainer>().firstOrNull()
            sheet?.view?.findViewById<TabLayout>(R.id.tab_layout)?.selectedTabPosition == 1
        }
        val view = sheet!!.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Reasons", "Schedule time off"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val title = view.findViewById<TextView>(R.id.tvTitle)
        waitOnMainFor("the schedule title") { title.text.toString() == "Time off" }

        // Its pages: the time off to schedule, and the reasons to go offline now.
        fun page(type: Int) = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleTimeOffFragment>()
            .firstOrNull { it.arguments?.getInt(ScheduleTimeOffFragment.ARG_SCHEDULE_OFF) == type }
        waitOnMainFor("the schedule page") { page(ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE)?.view != null }
        tabs.getTabAt(0)!!.select()
        waitOnMainFor("the reasons title") { title.text.toString() == "Reason to go offline" }
        waitOnMainFor("the reasons page") {
            activity.supportFragmentManager.fragments.filterIsInstance<TurnOffOutletFragment>().firstOrNull()?.mAdapter?.currentList?.isNotEmpty() == true
        }

        view.findViewById<TextView>(R.id.ivClose).performClick()
        waitOnMainFor("the sheet to close") { activity.supportFragmentManager.fragments.none { it is ResStatusToggleBottomSheetContainer } }
    }
}
