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
import com.application.services.partner.network.NotificationTabs
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import stubserver.dropOrderSockets
import stubserver.subscribersOf

/** The order link opens the orders tab through the home, which lists the outlet's live orders as cards under its status tabs. */
@RunWith(RobolectricTestRunner::class)
class OrderTabTest : SignedInSupportTest() {
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    /** The orders tab, opened through the home by [link] (the order link by default). */
    private fun openOrderTab(link: String = "partner-app://order"): OrderFragment {
        home?.destroy()
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the orders tab") { home.allFragments().any { it is OrderFragment && it.view != null } }
        return home.allFragments().first { it is OrderFragment } as OrderFragment
    }

    @Test
    fun orderLinkListsTheLiveOrdersAsCards() {
        val tab = openOrderTab()
        fun cards() = tab.mAdapter.currentList.filterIsInstance<OrderItem>()
        // The device reports its network: the tab refreshes its orders on a connect.
        val connectivity = tab.requireActivity().getSystemService(ConnectivityManager::class.java)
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

    /**
     * The orders tab answers a lost order socket with the realtime refresh: the orders with an open complaint join
     * the list, and the screen's communications put their banner on the tab's strip.
     */
    @Test
    fun aLostSocketBringsTheComplaintOrdersAndTheBanner() {
        val tab = openOrderTab()
        val started = generateSequence { shadowOf(AppLauncher.app).nextStartedService }
            .first { it.component?.className == SocketService::class.java.name }
        val service = Robolectric.buildService(SocketService::class.java, started).create()
        try {
            waitOnMainFor("the socket's subscription") { server.subscribersOf("101") > 0 }
            server.dropOrderSockets()
            waitOnMainFor("the complaint order") { tab.mAdapter.currentList.any { (it as? OrderItem)?.id == "9004" } }
            waitOnMainFor("the strip banner") { tab.binding!!.statusInfoText.text.toString() == "Order 9004 has an open complaint" }
            waitOnMainFor("the socket again") { SocketService.socketState.value == SocketService.STATE_CONNECTED }
        } finally {
            service.destroy()
            NotificationTabs.complaintOrderIds.clear()
        }
    }

    /**
     * The tab's switch shows the picked outlet (101) online. Off opens the go-offline page, whose reason and time take it
     * offline; picked again while offline, the outlet still shows offline and its links open; on takes it online at once.
     */
    @Test
    fun theSwitchGoesOfflineThroughItsPageAndOnlineAtOnce() {
        AppLauncher.pickOutlet(server, "101")
        var tab = openOrderTab()
        waitOnMainFor("the switch on") { tab.binding!!.resStatusToggle.isChecked }
        tab.binding!!.resStatusToggle.performClick()
        tapOnTheGoOfflinePage(tab, 1, "Kitchen is too busy")
        tapOnTheGoOfflinePage(tab, 2, "In 2 hours")
        waitOnMainFor("the page closed") { tab.requireActivity().supportFragmentManager.fragments.none { it is ResStatusToggleBottomSheetContainer } }
        assertTrue(server.offlineOf("101"))
        assertFalse(tab.binding!!.resStatusToggle.isChecked)

        AppLauncher.pickOutlet(server, "101")
        tab = openOrderTab("partner-app://not")
        waitOnMainFor("the not link's page") { tab.requireActivity().supportFragmentManager.fragments.any { it is ResStatusToggleBottomSheetContainer } }
        assertFalse(tab.binding!!.resStatusToggle.isChecked)
        tab.binding!!.resStatusToggle.performClick()
        waitOnMainFor("online") { !server.offlineOf("101") }
        assertTrue(tab.binding!!.resStatusToggle.isChecked)
    }

    /** Taps the row titled [title] on step [step] of the go-offline page, then the page's button. */
    private fun tapOnTheGoOfflinePage(tab: OrderFragment, step: Int, title: String) {
        fun row() = tab.requireActivity().allFragments().filterIsInstance<TurnOffOutletFragment>().firstOrNull { it.getStep() == step }
            ?.binding?.recyclerView?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as ViewGroup } }
            ?.firstOrNull { (it.getChildAt(0) as TextView).text.toString() == title }
        waitOnMainFor("the row $title") { row() != null }
        row()!!.performClick()
        (tab.requireActivity().allFragments().first { it is TurnOffOutletFragment && it.getStep() == step } as TurnOffOutletFragment)
            .binding!!.footerButton.performClick()
    }
}
