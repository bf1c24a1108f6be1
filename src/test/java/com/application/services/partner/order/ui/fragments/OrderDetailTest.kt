/*
 * Drives the home activity from an order-details link and checks what the order page shows.
 * openPage builds and sets up the activity from the launch intent, keeps its controller for the
 * After hook, waits for the order fragment's view and returns it. One test reads the order's
 * state, customer and dishes once they load. The other signs in as another user and expects the
 * error view with no dishes.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The order-details link opens an order's page through the home, with the order as the backend has it. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after each test; it stays null if a test fails
     * before building one.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    private fun openPage(orderId: String): View {
        val link = "partner-app://order-details?tabId=$orderId"
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { this.home = it }.get()
        // The fragment can be added after setup returns, so this wait must come before
        // requireView, which throws while the view is null.
        waitOnMainFor("the order page") { home.supportFragmentManager.fragments.any { it is OrderDetailFragment && it.view != null } }
        return home.supportFragmentManager.fragments.first { it is OrderDetailFragment }.requireView()
    }

    @Test
    fun orderDetailsLinkShowsTheOrder() {
        val page = openPage("9002")
        // The dishes text filling in shows the order has loaded, so the assertions below don't
        // read the empty layout.
        waitOnMainFor("the order") { page.findViewById<TextView>(R.id.tvDishes).text.isNotEmpty() }
        assertEquals("Preparing, ready in 20 min", page.findViewById<TextView>(R.id.tvOrderState).text.toString())
        assertEquals("Customer: Arjun", page.findViewById<TextView>(R.id.tvCustomerDetails).text.toString())
        assertEquals("1 x Veg Biryani", page.findViewById<TextView>(R.id.tvDishes).text.toString())
    }

    /** An order of an outlet the user has no access to is refused: the page says so and shows no order. */
    @Test
    fun anotherOutletsOrderIsRefused() {
        // Replaces the session with one issued for user 2, so the same kind of link fetches order
        // 9101 under a different sign-in.
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val page = openPage("9101")
        waitOnMainFor("the refusal") { page.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        // An empty dishes text shows that no order data reached the page.
        assertEquals("", page.findViewById<TextView>(R.id.tvDishes).text.toString())
    }
}
