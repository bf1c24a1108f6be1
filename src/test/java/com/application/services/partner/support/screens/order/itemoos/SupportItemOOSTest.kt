/*
 * Opens SupportItemOOSBottomSheet on order "9001" after OrdersVM has loaded it, passing the order
 * and a rejection id as arguments. The test then follows the sheet through its states. Before the
 * customer is called, the reject button is hidden. Tapping the action button starts a dial intent
 * with the customer's number and reveals the reject button. Tapping reject removes the sheet.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.registerDialer
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.zmfeaturesupport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The item out-of-stock sheet (opened by the help option page) for a live
 * order whose customer can't be reached: the cost of rejecting, the call to the customer, then the reject offered.
 */
@RunWith(RobolectricTestRunner::class)
class SupportItemOOSTest : SignedInSupportTest() {

    @Test
    fun callingTheCustomerThenOffersTheRejection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val orders = OrdersVM.getInstance(activity)
        orders.refreshOrders(RefreshType.PULL_TO_REFRESH)
        // The orders are loaded into the shared OrdersVM first, and the sheet is opened only after
        // order "9001" is there.
        waitOnMainFor("the orders") { orders.getOrderById("9001") != null }
        val sheet = SupportItemOOSBottomSheet().apply {
            // The keys must match what the sheet reads, and 108 goes in as an Int, not a String.
            arguments = bundleOf("support_order_id" to "9001", "support_rejection_id" to 108)
            show(activity.supportFragmentManager, "oos")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        assertEquals("Customer is not reachable", view.findViewById<TextView>(R.id.supportOOSTitle).text.toString())
        assertEquals("Rejecting this order costs you ₹330.00", view.findViewById<TextView>(R.id.supportOOSPenaltyMessage).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.supportOOSRejectButton).visibility)

        // Registered before the action tap, and the dial intent checked below depends on it.
        registerDialer(activity)
        view.findViewById<View>(R.id.supportOOSActionButton).performClick()
        // The wait is on the reject button, which is the on-screen change after the call, and the
        // started intent is checked afterwards.
        waitOnMainFor("the call") { view.findViewById<View>(R.id.supportOOSRejectButton).visibility == View.VISIBLE }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:984509001", dial.dataString)

        view.findViewById<View>(R.id.supportOOSRejectButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded is false once the sheet has removed itself from the fragment manager after the
        // reject tap.
        assertFalse(sheet.isAdded)
    }
}
