/*
 * Checks that the orders tab's bell opens a notification list holding only the signed-in buyer's
 * entries. Two orders are seeded in the stub shop, one for buyer "1" and one for buyer "2", before
 * the tab opens, so the server has both when the page asks.
 */
package com.elsavo.app.v2.notification

import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SuppliesShop
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesNotificationsTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun theOrdersBellListsTheBuyersNotifications() {
        shop(shopper.server).orders += SuppliesShop.Order(1, "1", mapOf(101 to 2), 640, "PAY-1")
        // Seeded so that the test can show its lines never reach the list.
        shop(shopper.server).orders += SuppliesShop.Order(2, "2", mapOf(101 to 1), 320, "PAY-2")   // another buyer's
        val orders = shopper.openTab("ORDERS", HPOrderListingFragment::class.java)
        orders.binding.tabsLayout.tvNotification.performClick()
        // The bell starts HPNotificationActivity, and follow builds that activity from the intent.
        val page = shopper.follow(orders.requireActivity(), HPNotificationActivity::class.java)
        waitOnMainFor("the notification") {
            // An exact list equality, so any extra line, such as one from order 2, or any change
            // in order fails the check.
            page.binding.notificationsRv.laidOutRows().flatMap { it.texts() } == listOf("Order HP-1 placed", "Payment of ₹640 pending")
        }
    }
}
