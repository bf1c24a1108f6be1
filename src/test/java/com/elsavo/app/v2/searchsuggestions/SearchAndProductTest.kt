/*
 * Searches for a product, opens its page and adds to the cart through the page's add button while
 * reading the stub shop's cart. One case checks that the pack size label survives an add; the
 * other taps past the order limit of 3 and expects a refusal toast, with the cart unchanged.
 */
package com.elsavo.app.v2.searchsuggestions

import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.latestToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchAndProductTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun aSearchedProductGoesInTheCartFromItsPage() {
        // The search term "pane" is partial; openProduct opens the result named "Paneer 1 kg".
        val page = shopper.openProduct("pane", "Paneer 1 kg")
        assertEquals("1 kg", page.binding.qtyValueHtv.text.toString())   // its pack size
        page.binding.addToCartView.performClick()
        waitOnMainFor("the cart to hold it") { shopper.cart == mapOf(101 to 1) }
        waitOnMainFor("the badge") { page.binding.cartCountHitv.text.toString() == "1" }
        // The quantity label still shows the pack size after the add, so the count does not
        // overwrite it.
        assertEquals("1 kg", page.binding.qtyValueHtv.text.toString())
    }

    @Test
    fun aQuantityOverTheOrderLimitIsRefused() {
        val page = shopper.openProduct("boxes", "Takeaway boxes 50 pcs")
        repeat(3) { n ->
            page.binding.addToCartView.performClick()
            // Each tap waits until both the server's cart and the button show n+1, so the next tap
            // starts from a settled count.
            waitOnMainFor("${n + 1} in the cart") { shopper.cart[301] == n + 1 && page.binding.addToCartView.texts() == listOf("${n + 1}") }
        }
        // The fourth tap would make 4, over the limit of 3.
        page.binding.addToCartView.performClick()
        waitOnMainFor("the refusal") { latestToast() == "You can order at most 3 of Takeaway boxes 50 pcs" }
        // The refusal leaves the server's count at 3.
        assertEquals(3, shopper.cart[301])
    }
}
