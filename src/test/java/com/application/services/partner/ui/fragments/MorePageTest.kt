/*
 * Opens the More page through its deep link in a Robolectric home backed by a per-test StubServer,
 * then checks the option rows and the schedule request the page makes. openPage signs in as user 1
 * on outlet 101, builds the home from the intent for the link, and waits until the MoreFragment
 * has a view. titles lays out every RecyclerView it meets and maps each row's title text to its
 * row view, in the order found, so the keys can be compared as a list.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The More page (deep link more): its cards of options, each opening its link, and the outlet's scheduled time off. */
@RunWith(RobolectricTestRunner::class)
class MorePageTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    /** Lays [view] out, the cards' own lists too, and returns the option rows' titles with their rows. */
    private fun titles(view: View): Map<String, View> {
        // Insertion order is walk order; a repeated title replaces its row but keeps its first
        // position.
        val rows = LinkedHashMap<String, View>()
        fun walk(v: View) {
            if (v is RecyclerView) {
                // Width is exactly 1080 and height is unspecified (spec 0); the 4000-pixel-tall
                // layout then lets each nested list create its rows.
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
                v.layout(0, 0, 1080, 4000)
            }
            // A view counts as a row when its first tvTitle has that view as its grandparent; the
            // title itself is excluded, so each title maps to the view two levels above it.
            v.findViewById<TextView>(R.id.tvTitle)?.takeIf { v.id != R.id.tvTitle && it.parent.parent == v }
                ?.let { rows[it.text.toString()] = v }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return rows
    }

    private fun openPage(): Pair<TabbedMainActivity, MoreFragment> {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://more")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        var page: MoreFragment? = null
        waitOnMainFor("the page") {
            page = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull()
            page?.view != null
        }
        return activity to page!!
    }

    @Test
    fun theLinkOpensThePageWhoseOptionsOpenTheirLinks() {
        val (activity, page) = openPage()
        var rows: Map<String, View> = emptyMap()
        // Titles are recomputed on each poll as the cards' lists fill; seven rows means every card
        // is bound.
        waitOnMainFor("the options") { rows = titles(page.requireView()); rows.size == 7 }
        assertEquals(
            listOf("Orders", "Past orders", "Delivery settings", "Notification settings", "Rush mode", "Help centre",
                "Share your feedback"),
            rows.keys.toList()
        )

        // The click is expected to add a NotificationsFragment to the activity's top-level
        // manager.
        rows.getValue("Notification settings").performClick()
        waitOnMainFor("the notification settings") {
            activity.supportFragmentManager.fragments.any { it is NotificationsFragment }
        }
    }

    @Test
    fun openingThePageAsksForTheOutletsTimeOff() {
        val (_, page) = openPage()
        val model = page.moreViewModel
        // The page asks on opening; nothing is scheduled yet.
        var answer: ScheduleResponse? = null
        // The poll ends only once userLiveData's data is a ScheduleResponse; any other value or
        // null keeps it waiting.
        waitOnMainFor("the schedule") { answer = model.userLiveData.value?.data as? ScheduleResponse; answer != null }
        assertEquals(1, answer!!.status)
    }
}
