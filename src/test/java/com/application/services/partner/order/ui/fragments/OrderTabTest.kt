package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.android.controller.ActivityController

/** The order link opens the orders tab through the home, which lists the outlet's live orders as cards. */
@RunWith(RobolectricTestRunner::class)
class OrderTabTest : SignedInSupportTest() {
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun orderLinkListsTheLiveOrdersAsCards() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the orders tab") { home.allFragments().any { it is OrderFragment && it.view != null } }
        val tab = home.allFragments().first { it is OrderFragment } as OrderFragment
        fun cards() = tab.mAdapter.currentList.filterIsInstance<OrderItem>()
        // The device reports its network: the tab refreshes its orders on a connect.
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitOnMainFor("the order cards") { cards().any { it.id == "9002" } }
        assertTrue(cards().none { it.id == "9004" })
    }
}
