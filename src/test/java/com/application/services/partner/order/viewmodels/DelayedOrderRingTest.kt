/*
 * Opens the home on the orders link and checks that a preparing order given extra pickup minutes
 * is shown as delayed on the orders tab and in a posted notification. The test waits for the tab's
 * view and for order 9002 to reach preparing, then marks that order delayed through the tab's
 * delay callback. It then advances the main looper so the reminder is posted. The activity
 * controller is kept in a field so the after-hook can destroy the home whatever the outcome.
 */
package com.application.services.partner.order.viewmodels

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class DelayedOrderRingTest : SignedInSupportTest() {
    /**
     * Set when the home is built; it stays null if the test fails before that, which the
     * after-hook's safe call allows.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    /** An order whose preparation time was extended runs late: the orders tab counts it, and the reminder rings for it. */
    @Test
    fun extendingAnOrdersTimeRingsTheDelayReminder() {
        // The launcher's second value is the intent that opens the home on the orders link; setup
        // takes the activity through create, start and resume.
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order").second)
            .setup().also { this.home = it }.get()
        // The tab is looked up only once its fragment has a view, because its binding is read
        // below.
        waitOnMainFor("the orders tab") { home.allFragments().any { it is OrderFragment && it.view != null } }
        val tab = home.allFragments().first { it is OrderFragment } as OrderFragment
        // Every registered connectivity callback is told a network is available.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val vm = OrdersVM.getInstance(home)
        waitOnMainFor("the orders") { vm.getOrderById("9002")?.status == OrderItem.IN_PREP }
        val pill = tab.binding!!.delayedOrderPill
        // The pill must start hidden, so its later visibility comes from the delay alone.
        assertEquals(View.GONE, pill.root.visibility)

        // the minutes added, as the delay sheet hands them to the orders tab
        tab.onPickupDelayAdded(0, "9002", "5")
        waitOnMainFor("the delayed pill") { pill.root.visibility == View.VISIBLE }
        assertEquals("1 order is delayed", pill.txtTitle.text.toString())

        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        // Moves the main looper's clock four seconds ahead, so work posted with a delay up to then
        // runs before notifications are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitOnMainFor("the reminder") { notifications.allNotifications.isNotEmpty() }
        // The newest notification's title carries the same count as the pill.
        assertEquals("1 order is delayed", notifications.allNotifications.last().extras.getString(Notification.EXTRA_TITLE))
    }
}
