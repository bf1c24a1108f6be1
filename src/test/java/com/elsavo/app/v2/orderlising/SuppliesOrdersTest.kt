/*
 * Exercises the supplies orders tab against a stub shop. openOrders seeds one unpaid order for
 * buyer "1" and waits until its row shows. Each case then acts on that first row or on the page:
 * reorder, open the summary, rate, or the credit nudge. Some cases change the shop's state
 * mid-test (the cart, whether the order is paid) and then check what the app shows or sends.
 */
package com.elsavo.app.v2.orderlising

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SuppliesShop
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesOrdersTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    /** The module's orders tab, with an order placed earlier (unpaid) listed. */
    private fun openOrders(): HPOrderListingFragment {
        // The order holds 2 of product 101 and 1 of product 301 for 1040, which is why the row
        // must read "Paneer 1 kg × 2, Takeaway boxes 50 pcs × 1".
        shop(shopper.server).orders += SuppliesShop.Order(1, "1", mapOf(101 to 2, 301 to 1), 1040, "PAY-1")
        val page = shopper.openTab("ORDERS", HPOrderListingFragment::class.java)
        // Rows load asynchronously, so the test waits until the row's texts include the number,
        // the items and the unpaid status.
        waitOnMainFor("the order") {
            page.binding.rv.laidOutRows().flatMap { it.texts() }.containsAll(listOf("Order HP-1", "Paneer 1 kg × 2, Takeaway boxes 50 pcs × 1", "Unpaid"))
        }
        return page
    }

    @Test
    fun anOrderIsRepeatedIntoTheCartAsFarAsTheStockAllows() {
        val page = openOrders()
        // The cart is set after the listing loads but before Reorder is tapped, so the reorder
        // meets a cart that is already full of boxes.
        shop(shopper.server).carts["1"] = linkedMapOf(301 to 3)   // the boxes' limit already in the cart
        page.binding.rv.laidOutRows().first().viewWithText("Reorder")!!.performClick()
        val cart = shopper.follow(page.requireActivity(), HPCartActivityV4::class.java)
        // The boxes stay at 3 rather than 4 because their limit caps them, while the paneer's 2 is
        // added in full. The cart holds these counts by the time follow returns.
        assertEquals(mapOf(301 to 3, 101 to 2), shopper.cart)
        // The cart screen's own list fills later, so the test waits for its two rows.
        waitOnMainFor("the cart's rows") { cart.adapter.currentList.size == 2 }
    }

    @Test
    fun anOrderOpensItsSummary() {
        val page = openOrders()
        // Tapping the row's content area, not one of its buttons, opens the order details.
        page.binding.rv.laidOutRows().first().findViewById<View>(R.id.contentCl).performClick()
        val details = shopper.follow(page.requireActivity(), HPOrderDetailsActivityV3::class.java)
        waitOnMainFor("the order's summary") {
            val summary = details.allFragments().filterIsInstance<HPOrderDetailsSummaryFragment>().firstOrNull { it.view != null }
            // The summary shows the status, a Total label and the 1040 amount formatted with a
            // thousands separator, as ₹1,040.
            summary?.view?.texts().orEmpty().containsAll(listOf("Pending", "Total", "₹1,040"))
        }
    }

    @Test
    fun anOrderIsRated() {
        val page = openOrders()
        page.binding.rv.laidOutRows().first().viewWithText("Rate")!!.performClick()
        var popup: HPNPSPopup? = null
        // The popup is a fragment of the orders activity, not a new activity, so it is looked up
        // among that activity's fragments.
        waitOnMainFor("the rating popup") { popup = page.requireActivity().allFragments().filterIsInstance<HPNPSPopup>().firstOrNull { it.view != null }; popup != null }
        val scale = popup!!.binding.npsRatingLayout.hpNPSRating
        // The scale builds its children after it shows, so the test waits until all 11 are there
        // before tapping the one whose text contains 9.
        waitOnMainFor("the scale") { scale.childCount == 11 }
        (0 until scale.childCount).map { scale.getChildAt(it) }.first { "9" in it.texts() }.performClick()
        // The stub shop records ratings per buyer; this checks that exactly one score, 9, arrived
        // for buyer "1".
        waitOnMainFor("the score sent") { shop(shopper.server).ratings["1"] == listOf(9) }
    }

    @Test
    fun theCreditNudgeOpensTheCreditLineLessWhatIsUnpaid() {
        val page = openOrders()
        page.binding.creditNudgerHmv.performClick()
        val credit = shopper.follow(page.requireActivity(), com.elsavo.app.v2.creditmanagement.HPCreditManagementActivityV2::class.java)
        val list = credit.findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.services.partner.R.id.recycler_view)
        // Available is the limit less the unpaid order: 20000 − 1040 = 18960.
        waitOnMainFor("the credit line") { list.laidOutRows().flatMap { it.texts() } == listOf("Credit limit ₹20000", "Available ₹18960") }
        // Marking the order paid on the server alone changes nothing on screen, so the test calls
        // refresh to make the screen fetch again; available then returns to the full 20000.
        shop(shopper.server).orders.single().paid = true
        credit.viewModel.refresh()
        waitOnMainFor("the line refreshed") { list.laidOutRows().flatMap { it.texts() } == listOf("Credit limit ₹20000", "Available ₹20000") }
    }
}
