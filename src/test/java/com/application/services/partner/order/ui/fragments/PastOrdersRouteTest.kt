/*
 * Opens the home from a past-orders link whose range covers only yesterday, and checks that the
 * order history lists exactly order 8102. One test then taps that row and waits for an order page
 * in the history's child fragment manager. It checks the rejected order's state and customer, with
 * the error view gone and no toast raised. The other test adds a res_name parameter and expects
 * the same list.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.rowFor
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.zmfeatureorder.R
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The past-orders link opens the order history through the home with the orders of the link's date range; a row opens its order. */
@RunWith(RobolectricTestRunner::class)
class PastOrdersRouteTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity; it stays null if a test fails before building
     * one.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun pastOrdersLinkShowsTheRangesOrders() {
        // Yesterday in local time, formatted yyyy-MM-dd with Locale.US so the digits stay ASCII in
        // any device locale. It is used as both ends of the range.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        val link = "partner-app://past-orders?start_date=$yesterday&end_date=$yesterday"
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the order history") { home.supportFragmentManager.fragments.any { it is PastOrdersFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is PastOrdersFragment } as PastOrdersFragment
        // Only OrderRowData entries count as order rows; a null adapter gives an empty list
        // instead of throwing.
        fun rows() = page.adapter?.currentList.orEmpty().filterIsInstance<OrderRowData>()
        waitOnMainFor("the range's orders") { rows().isNotEmpty() }
        // The one-day range matches exactly one order.
        assertEquals(listOf("8102"), rows().map { it.orderId })

        // A row opens the order as the history keeps it (no longer among the live orders).
        page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).rowFor { it is OrderRowData && it.orderId == "8102" }.performClick()
        // Here the order page opens in the history fragment's child fragment manager, not the
        // activity's as with the order-details link.
        waitOnMainFor("the order's page") { page.childFragmentManager.fragments.any { it is OrderDetailFragment && it.view != null } }
        val detail = page.childFragmentManager.fragments.first { it is OrderDetailFragment }.requireView()
        // The total filling in shows the past order has loaded before its fields are read.
        waitOnMainFor("the past order") { detail.findViewById<TextView>(R.id.tvTotal).text.isNotEmpty() }
        assertEquals("MERCHANT_REJECTED", detail.findViewById<TextView>(R.id.tvOrderState).text.toString())
        assertEquals("Customer: Sara", detail.findViewById<TextView>(R.id.tvCustomerDetails).text.toString())
        // GONE, not just empty: the page shows no error for a past order.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvError).visibility)
        // No toast appeared at any point while the history and the order loaded.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** A link that names the outlet (for the toolbar) still lists the range's orders: the name is no filter. */
    @Test
    fun anOutletNameInTheLinkIsNoFilter() {
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        // Only res_name is added to the same range, and the expected list is unchanged.
        val link = "partner-app://past-orders?start_date=$yesterday&end_date=$yesterday&res_name=Spice"
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the order history") { home.supportFragmentManager.fragments.any { it is PastOrdersFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is PastOrdersFragment } as PastOrdersFragment
        waitOnMainFor("the range's orders") { page.adapter?.currentList.orEmpty().any { it is OrderRowData } }
        assertEquals(listOf("8102"), page.adapter?.currentList.orEmpty().filterIsInstance<OrderRowData>().map { it.orderId })
    }
}
