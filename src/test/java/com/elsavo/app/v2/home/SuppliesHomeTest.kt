package com.elsavo.app.v2.home

import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesHomeTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun theHomeShowsTheCategoriesRailsAndCartBadge() {
        shop(shopper.server).carts["1"] = linkedMapOf(101 to 2, 201 to 1)
        val home = shopper.openHome()
        val list = home.binding.recyclerView
        waitOnMainFor("the categories and best sellers") {
            list.laidOutRows().flatMap { it.texts() }.containsAll(listOf("Dairy", "Vegetables", "Packaging", "Paneer 1 kg", "Onion 5 kg"))
        }
        // The badge is drawn on a cart event of its own (the sign-in, the app mode), not with the rows.
        waitOnMainFor("the cart badge") { home.binding.cartLayout.cartCount.text.toString() == "2" }
    }

    /** A cart change told to the home's cart observable reaches the widgets observing it. */
    @Test
    fun aCartChangeReachesTheHomesObservers() {
        val heard = ArrayList<Any?>()
        val observable = shopper.openHome().parentViewModel.cartObservable
        observable.addObserver { _, arg -> heard.add(arg) }
        observable.notifyChanged(101)
        assertEquals(listOf<Any?>(101), heard)
    }
}
