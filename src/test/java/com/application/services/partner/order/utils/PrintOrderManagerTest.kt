/*
 * Signs in to its own stub server, picks outlet 101, refreshes orders through the shared OrdersVM
 * on a bare activity, and waits until orders 9001, 9002 and 9005 are all loaded. It then builds
 * text with the PrintOrderManager singleton and checks the lines: the kitchen ticket and bill for
 * 9001, the outlet header on 9002's ticket, and both addresses on 9005's bill. It also checks that
 * no line from any of the three orders contains null. Lines carry alignment tags such as [L], [C]
 * and [R] and <b> marks, and the assertions match them as literal text.
 */
package com.application.services.partner.order.utils

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PrintOrderManagerTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * A live order's kitchen ticket lists its dishes (cost, then count) without the customer; its bill adds the customer, rider OTP and total.
     * The outlet picked and the orders fill every line (no "null"): a self-delivered order's bill has the outlet's and the customer's address.
     */
    @Test
    fun kitchenTicketAndBillOfALiveOrder() {
        // The token is stored first, so the outlet pick and the refresh below run signed in.
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        AppLauncher.pickOutlet(server, "101")
        val vm = OrdersVM.getInstance(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        vm.refreshOrders(RefreshType.PULL_TO_REFRESH)
        // All three orders must be loaded, because each one is printed below.
        waitOnMainFor("the orders") { listOf("9001", "9002", "9005").all { vm.getOrderById(it) != null } }
        val order = vm.getOrderById("9001")!!
        val manager = PrintOrderManager.getInstance()

        val ticket = manager.buildKitchenTicket(order).lines()
        // The slice runs from the first dish's name to two lines past the second dish's name, so
        // it covers both dishes and the blank [L] line between them. Each price line shows cost
        // then count: 240.0 for 1 and 45.0 for 2.
        assertEquals(
            listOf("[L]<b>Paneer Tikka</b>", "[L][<b>240.0</b>][R]<b>1</b>", "[L]", "[L]<b>Butter Naan</b>", "[L][<b>45.0</b>][R]<b>2</b>"),
            ticket.subList(ticket.indexOf("[L]<b>Paneer Tikka</b>"), ticket.indexOf("[L]<b>Butter Naan</b>") + 2),
        )
        assertFalse(ticket.any { "Neha" in it })

        val bill = manager.buildBill(order).lines()
        assertTrue(bill.contains("[L]<b>Customer: </b> Neha"))
        assertTrue(bill.any { it.startsWith("[C]Platform delivery | <b>OTP") })
        assertTrue(bill.contains("[L]<b>Total [R]₹330.00</b>"))
        // The last non-empty line is taken, so any blank trailing lines are skipped.
        assertEquals("[L]This is not a bill", bill.last { it.isNotEmpty() })

        assertEquals("[C]Spice Route", manager.buildKitchenTicket(vm.getOrderById("9002")!!).lines().first())
        val selfDelivered = manager.buildBill(vm.getOrderById("9005")!!).lines()
        assertTrue(selfDelivered.containsAll(listOf("[C]12 Market Road, Bengaluru", "[L]<b>Address: </b> 5 Lake View Road")))
        // Collects the ticket and bill lines of all three orders into one list for a single check.
        val printed = listOf("9001", "9002", "9005").map { vm.getOrderById(it)!! }.flatMap { manager.buildKitchenTicket(it).lines() + manager.buildBill(it).lines() }
        assertFalse(printed.any { "null" in it })
    }
}
