/*
 * Opens the order-list deep link in TabbedMainActivity and reads the new orders as text. Each
 * adapter position is bound into a fresh view holder, so the check does not depend on the
 * RecyclerView laying out rows. The activity controller is kept in a field so that the After
 * method destroys it even when an assertion fails.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The order-list link (the More page's orders) lists the outlet's new orders, not yet accepted. */
@RunWith(RobolectricTestRunner::class)
class NewOrdersListTest : SignedInSupportTest() {
    /**
     * Set inside the test and read by closeHome, so teardown reaches the same activity.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun orderListLinkListsTheNewOrders() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order-list").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the new orders list") { home.allFragments().any { it is NewOrdersListFragment && it.view != null } }
        val list = (home.allFragments().first { it is NewOrdersListFragment } as NewOrdersListFragment).binding!!.recyclerView
        val rows = list.adapter!!
        // lines() rebuilds every row on each call. The rows are TextViews, so each row is read as
        // its text.
        fun lines() = (0 until rows.itemCount).map { position ->
            rows.createViewHolder(list, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }.itemView.let { (it as TextView).text.toString() }
        }
        waitOnMainFor("the new orders") { lines().any { it.startsWith("#9001") && "Neha" in it } }
        // The second order must not be listed. The whole list of lines becomes the failure
        // message.
        assertTrue(lines().toString(), lines().none { it.startsWith("#9002") })
    }
}
