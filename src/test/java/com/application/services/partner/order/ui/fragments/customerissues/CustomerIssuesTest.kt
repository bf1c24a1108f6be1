/*
 * Opens the home activity on the customer-issues link and waits for the complaints page and for
 * its adapter to fill. It checks the single row's order id and customer name. It then taps that
 * row and checks that the complaint page that opens received the same order id.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.rowFor
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The customer-issues link lists the outlet's orders with an open complaint; a row opens its complaint page. */
@RunWith(RobolectricTestRunner::class)
class CustomerIssuesTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after the test, even when an assertion fails
     * first.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun customerIssuesLinkListsTheComplaintsAndOpensOne() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://customer-issues").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the complaints list") { home.allFragments().any { it is CustomerIssuesFragment && it.view != null } }
        val page = home.allFragments().first { it is CustomerIssuesFragment } as CustomerIssuesFragment
        waitOnMainFor("the complaints") { page.mAdapter.currentList.isNotEmpty() }
        // single() fails unless the list holds exactly one item, so the outlet must have just one
        // open complaint.
        val row = page.mAdapter.currentList.single() as OrderRowData
        // Pairing the two fields checks both in one assertion.
        assertEquals("9004" to "Kabir", row.orderId to row.customerName)

        // rowFor yields the row view for the first OrderRowData item, so the tap goes through the
        // row's own click handling.
        page.requireView().findViewById<RecyclerView>(R.id.rvComplaints).rowFor { it is OrderRowData }.performClick()
        waitOnMainFor("the complaint page") { home.allFragments().any { it is ComplaintDetailFragment && it.view != null } }
        // The order id reaches the complaint page in its arguments under order_id.
        assertEquals("9004", home.allFragments().first { it is ComplaintDetailFragment }.requireArguments().getString("order_id"))
    }
}
