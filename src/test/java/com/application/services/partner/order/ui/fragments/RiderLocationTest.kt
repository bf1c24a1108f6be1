/*
 * Opens the home from a rider-location link for order 9005 and follows its rider page from no
 * rider to an assigned one. The test first sees the no-rider error with the call button hidden. It
 * then fetches the order through OrdersVM, performs the assign action with a rider id and, once
 * that succeeds, calls refreshMap to reload the page. Finally it checks the rider's name and that
 * tapping call starts a dial intent with the rider's number.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.registerDialer
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The rider-location link opens an order's rider page through the home: the rider, and a call to the rider. */
@RunWith(RobolectricTestRunner::class)
class RiderLocationTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity; it stays null if a test fails before building
     * one.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    private fun openPage(orderId: String): Pair<TabbedMainActivity, View> {
        val link = "partner-app://rider-location?tabId=$orderId"
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { this.home = it }.get()
        // The fragment can be added after setup returns, so this wait must come before
        // requireView, which throws while the view is null.
        waitOnMainFor("the rider page") { home.supportFragmentManager.fragments.any { it is RiderLocationFragment && it.view != null } }
        return home to home.supportFragmentManager.fragments.first { it is RiderLocationFragment }.requireView()
    }

    @Test
    fun riderPageShowsTheAssignedRiderAndCallsThem() {
        val (activity, page) = openPage("9005")
        waitOnMainFor("the order") { page.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        // no rider yet: the page says so and offers no call
        assertEquals("No rider has been assigned to this order yet", page.findViewById<TextView>(R.id.tvError).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.btnCallRider).visibility)
        // the outlet hands its own order to one of its delivery staff (order action 30), then the page loads again
        var order: OrderItem? = null
        val vm = OrdersVM.getInstance(activity)
        // The observer keeps the last non-null data, so a later emission without data doesn't
        // reset order to null.
        vm.fetchOrder("9005").observe(activity) { order = it.data ?: order }
        waitOnMainFor("the order fetched") { order != null }
        // Passes the fetched order itself; the next wait reads its loadingLD to see when the
        // action has finished.
        vm.performOrderAction(30, order!!, 0, mapOf("key_rider_id" to "s-1"))
        waitOnMainFor("the rider assigned") { order!!.loadingLD.value?.status == Resource.Status.SUCCESS }
        (activity.supportFragmentManager.fragments.first { it is RiderLocationFragment } as RiderLocationFragment).refreshMap()
        waitOnMainFor("the rider") { page.findViewById<TextView>(R.id.tvRiderArriving).text.isNotEmpty() }
        assertEquals("Manoj", page.findViewById<TextView>(R.id.tvRiderArriving).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvError).visibility)

        // Done before the tap, so the dial intent the button starts can resolve to an activity.
        registerDialer(activity)
        page.findViewById<View>(R.id.btnCallRider).performClick()
        // Robolectric records started activities instead of launching them, so the next one
        // recorded is the intent from the tap.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000001", dial.dataString)
    }
}
