package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import android.net.ConnectivityManager
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.android.controller.ActivityController

/** The order link opens the orders tab through the home, which lists the outlet's live orders as cards under its status tabs. */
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
        // The status tabs count the orders in each state; a tab's tap lights it.
        val tabs = tab.binding!!.tabs
        fun tabText(i: Int) = (tabs.getTabAt(i)!!.customView as ZButton).text.toString()
        waitOnMainFor("the tab counts") { tabText(0) == "Preparing (2)" }
        assertEquals(listOf("Preparing (2)", "Ready (0)", "Picked up (0)"), (0 until tabs.tabCount).map(::tabText))
        (tabs.getTabAt(0)!!.customView as ZButton).performClick()
        waitOnMainFor("the preparing tab lit") { (tabs.getTabAt(0)!!.customView as ZButton).backgroundTintList?.defaultColor == ResourceUtils2.getColor(R.color.sushi_blue_500) }
    }
}
