package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The past-orders link opens the order history through the home with the orders of the link's date range. */
@RunWith(RobolectricTestRunner::class)
class PastOrdersRouteTest : SignedInSupportTest() {
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun pastOrdersLinkShowsTheRangesOrders() {
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        val link = "partner-app://past-orders?start_date=$yesterday&end_date=$yesterday"
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the order history") { home.supportFragmentManager.fragments.any { it is PastOrdersFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is PastOrdersFragment } as PastOrdersFragment
        fun rows() = page.adapter?.currentList.orEmpty().filterIsInstance<OrderRowData>()
        waitOnMainFor("the range's orders") { rows().isNotEmpty() }
        assertEquals(listOf("8102"), rows().map { it.orderId })
    }
}
