/*
 * Opens the home activity on the orders link against the test server, waits for the orders tab and
 * then for order 9005's card, and assigns a rider through the shared orders view model. It then
 * lays the list out by hand to read the card's rider row, and taps the call button to check the
 * dial intent. Each wait must finish before the next step, because each step reads what the one
 * before produced: tab, card, assignment, row, then dial.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.allFragments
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
import org.robolectric.shadows.ShadowNetwork

/** A live order's card on the orders tab shows the rider the order was handed to, and its call button dials the rider. */
@RunWith(RobolectricTestRunner::class)
class RiderRowTest : SignedInSupportTest() {
    /**
     * Set as soon as the activity is built, so closeHome can destroy it even when an assertion
     * fails partway through. It stays null if building the activity failed.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun cardShowsTheOrdersRiderAndCallsThem() {
        // The second value of AppLauncher.open is the intent the activity is built with, so the
        // activity starts on the orders link.
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the orders tab") { home.allFragments().any { it is OrderFragment && it.view != null } }
        val tab = home.allFragments().first { it is OrderFragment } as OrderFragment
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Tells every callback registered with the shadowed connectivity manager that a network is
        // available. This happens before the test waits for the card.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Searches the adapter's current list again on each call, because the list is replaced as
        // data arrives. It returns null while order 9005 is not in the list.
        fun card() = tab.mAdapter.currentList.filterIsInstance<OrderItem>().firstOrNull { it.id == "9005" }
        waitOnMainFor("the order's card") { card() != null }

        // the outlet hands its own order to one of its delivery staff (order action 30)
        val order = card()!!
        // Goes through the instance getInstance shares for the activity, so the tab's adapter
        // holds the same order object. The item position 0 and rider id s-1 go with the action.
        OrdersVM.getInstance(home).performOrderAction(30, order, 0, mapOf("key_rider_id" to "s-1"))
        // Waits on the order object's own loading state, because the request reports its success
        // there.
        waitOnMainFor("the rider assigned") { order.loadingLD.value?.status == Resource.Status.SUCCESS }

        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvOrdersList)
        // Robolectric does not lay views out by itself. So each call scrolls to the card, measures
        // the list at exactly 480 by 4000 pixels, lays it out, and returns the bound row's view.
        // The result is null while no holder is bound at that index.
        fun cardView(): View? {
            val index = tab.mAdapter.currentList.indexOfFirst { it is OrderItem && it.id == "9005" }
            list.scrollToPosition(index)
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
            return list.findViewHolderForAdapterPosition(index)?.itemView
        }
        // Polls the row again until the rider text is set, because the card can be bound before
        // the assignment reaches it.
        waitOnMainFor("the rider row") { cardView()?.findViewById<TextView>(R.id.tvRiderArriving)?.text?.isNotEmpty() == true }
        val card = cardView()!!
        assertEquals("Manoj is arriving", card.findViewById<TextView>(R.id.tvRiderArriving).text.toString())

        registerDialer(home)
        card.findViewById<View>(R.id.btnCallRider).performClick()
        // nextStartedActivity takes the oldest intent the activity started and has not yet handed
        // out, so this is the intent the call button sent.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000001", dial.dataString)
    }
}
