/*
 * Tests the supplies cart and checkout through SuppliesShopper, which signs the buyer in, owns
 * every opened page and tears them down after each test. openCart seeds the server cart, adds a
 * second product from its page and opens the cart, and both tests go on from there to checkout.
 * Cart and order state are read from the server's shop, so each step is checked on the screen and
 * on the server alike.
 */
package com.elsavo.app.v2.checkout

import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.listShowing
import com.elsavo.app.v2.latestToast
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class CartAndCheckoutTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    /** The cart as the product page's cart button opens it, with the product added there and one added earlier. */
    private fun openCart(): HPCartActivityV4 {
        // Seeds 2 of product 201 (Onion 5 kg) so the cart holds two lines once Paneer 1 kg (101)
        // is added: {201=2, 101=1}.
        shop(shopper.server).carts["1"] = linkedMapOf(201 to 2)
        val page = shopper.openProduct("pane", "Paneer 1 kg")
        page.binding.addToCartView.performClick()
        waitOnMainFor("the cart to hold it") { shopper.cart == mapOf(201 to 2, 101 to 1) }
        waitOnMainFor("the cart button") { page.binding.cartMcv.hasOnClickListeners() }   // set when the app mode's info arrives
        page.binding.cartMcv.performClick()
        val cart = shopper.follow(page.requireActivity(), HPCartActivityV4::class.java)
        // Checks the adapter's count and the texts of the bound rows, laying the list out on every
        // try so there are rows to read.
        waitOnMainFor("the cart's rows") {
            cart.adapter.currentList.size == 2 && cart.window.decorView.listShowing(cart.adapter)!!.laidOutRows().flatMap { it.texts() }.containsAll(listOf("Onion 5 kg", "× 2", "Paneer 1 kg", "× 1"))
                && cart.window.decorView.viewWithText("Checkout") != null   // the checkout bar's data is posted after the rows
        }
        return cart
    }

    @Test
    fun theCartDropsARemovedProductAndChecksOutAnOrderThatStaysUnpaid() {
        val cart = openCart()
        val list = cart.window.decorView.listShowing(cart.adapter)!!
        // The onion's Remove must drop it both from the server cart and from the adapter, leaving
        // the single Paneer line.
        val onion = list.laidOutRows().first { "Onion 5 kg" in it.texts() }
        onion.viewWithText("Remove")!!.performClick()
        waitOnMainFor("the onion gone") { shopper.cart == mapOf(101 to 1) && cart.adapter.currentList.size == 1 }

        cart.window.decorView.viewWithText("Checkout")!!.performClick()
        val checkout = shopper.follow(cart, HpCheckoutPaymentActivity::class.java)
        waitOnMainFor("the pay bar") { checkout.binding.placeOrderView.viewWithText("Place order")!!.isEnabled }
        checkout.binding.placeOrderView.viewWithText("Place order")!!.performClick()

        // The order is placed, unpaid, and its payment handed to the payment kit, whose options page opens.
        waitOnMainFor("the kit's options page") { generateSequence { shadowOf(checkout).nextStartedActivity }.any { it.component?.className == PaymentsOptionsActivityV5::class.java.name } }
        // Placing the order leaves exactly one unpaid order holding the cart's line, and the
        // server cart empty.
        val order = shop(shopper.server).orders.single()
        assertEquals(mapOf(101 to 1), order.lines)
        assertEquals(false, order.paid)
        assertEquals(emptyMap<Int, Int>(), shopper.cart)

        // The kit's stand-in answers unpaid (as HPPaymentHelper tells the paying screen): the status page shows the server's word.
        checkout.onPaymentFailure(order.paymentGuid, "The bank did not confirm this payment")
        // The failure makes checkout start the status page, which follow opens; the message must
        // match the text given here for the order.
        val status = shopper.follow(checkout, HPPaymentStatusActivityV2::class.java)
        waitOnMainFor("the unpaid status") { status.binding.messageText.text.toString() == "Payment of ₹320 for order HP-1 was not received" }
    }

    @Test
    fun anEmptyCartCantBePlacedAsAnOrder() {
        val cart = openCart()
        cart.window.decorView.viewWithText("Checkout")!!.performClick()
        val checkout = shopper.follow(cart, HpCheckoutPaymentActivity::class.java)
        waitOnMainFor("the pay bar") { checkout.binding.placeOrderView.viewWithText("Place order")!!.isEnabled }
        // Removed only after the pay bar is enabled, so the page still offers Place order and the
        // refusal must come from placing it.
        shop(shopper.server).carts.remove("1")   // emptied from another device meanwhile
        checkout.binding.placeOrderView.viewWithText("Place order")!!.performClick()
        // The refusal shows as a toast and no order is created.
        waitOnMainFor("the refusal") { latestToast() == "Your cart is empty" }
        assertEquals(0, shop(shopper.server).orders.size)
    }
}
