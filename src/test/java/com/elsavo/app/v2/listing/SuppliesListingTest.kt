package com.elsavo.app.v2.listing

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.latestToast
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesListingTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    private lateinit var listing: HPListingActivity

    /** The home's [category] tile (Dairy) opens the category's listing; once its [products] show, their laid-out cards. */
    private fun openDairy(category: String = "Dairy", vararg products: String = arrayOf("Butter 500 g", "Paneer 1 kg")): List<View> {
        val home = shopper.openHome()
        var tile: View? = null
        waitOnMainFor("the categories") { tile = home.binding.recyclerView.laidOutRows().firstNotNullOfOrNull { it.viewWithText(category) }; tile != null }
        tile!!.performClick()
        listing = shopper.follow(home.requireActivity(), HPListingActivity::class.java)
        var rows = emptyList<View>()
        waitOnMainFor("the $category products") {
            // The listing asks for its products 100 ms after its categories (a delay on the main thread), which
            // the test's clock only passes when moved.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val page = listing.allFragments().filterIsInstance<HPListingFragment>().firstOrNull { it.view != null }
            rows = page?.binding?.rvListing?.laidOutRows().orEmpty()
            products.all { p -> rows.any { p in it.texts() } } && rows.none { "Onion 5 kg" in it.texts() }
        }
        return rows
    }

    private fun page() = listing.allFragments().filterIsInstance<HPListingFragment>().first { it.view != null }

    @Test
    fun aCategoryTileListsItsProductsWhoseCardOpensItsPageWhoseChangeTheCardShowsAfterBack() {
        val paneer = openDairy().first { "Paneer 1 kg" in it.texts() }
        // Taken before: the cards' redraws after back may draw the paneer in a new view, leaving this one detached.
        val list = paneer.parent as RecyclerView
        paneer.findViewById<View>(R.id.click_view).performClick()
        val product = shopper.follow(listing, HPProductDetailsActivity::class.java)
        var page: HPProductDetailsFragment? = null
        waitOnMainFor("the paneer's page") { page = product.allFragments().filterIsInstance<HPProductDetailsFragment>().firstOrNull(); page?.view?.texts()?.contains("Paneer 1 kg") == true }
        repeat(3) { n ->
            page!!.binding.addToCartView.performClick()
            waitOnMainFor("${n + 1} in the cart") { shopper.cart[101] == n + 1 && page!!.binding.addToCartView.texts() == listOf("${n + 1}") }
        }
        shopper.back()
        // The card shows the page's 3, and its plus sends the next count.
        var card: View? = null
        waitOnMainFor("the paneer's count 3") {
            card = list.laidOutRows().firstOrNull { "Paneer 1 kg" in it.texts() && it.findViewById<View>(R.id.stepperContainer).isShown && it.findViewById<TextView>(R.id.countInput).text.toString() == "3" }
            card != null
        }
        card!!.findViewById<View>(R.id.incrementButton).performClick()
        waitOnMainFor("4 paneer in the cart") { shopper.cart == mapOf(101 to 4) }
    }

    @Test
    fun theCartButtonCountsTheCartAndATypedCountOverTheLimitIsRefused() {
        shop(shopper.server).carts["1"] = linkedMapOf(102 to 1, 301 to 2)
        val boxes = openDairy("Packaging", "Takeaway boxes 50 pcs").first { "Takeaway boxes 50 pcs" in it.texts() }
        // The button shows the count after a rupee sign, as updateCartView asks (showRupee).
        waitOnMainFor("the cart button's 2") { page().binding.tvCartCount.text.toString() == "\u20B9 2" }
        val count = boxes.findViewById<EditText>(R.id.countInput)
        count.requestFocus()
        count.setText("7")
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitOnMainFor("the refusal") { latestToast() == "You can order at most 3 of Takeaway boxes 50 pcs" }
        // The cart keeps its 2 boxes, and so does the card.
        waitOnMainFor("the boxes' count back to 2") {
            page().binding.rvListing.laidOutRows().any { "Takeaway boxes 50 pcs" in it.texts() && it.findViewById<TextView>(R.id.countInput).text.toString() == "2" }
        }
        assertEquals(mapOf(102 to 1, 301 to 2), shopper.cart)
    }

    @Test
    fun aCardsAddPutsTheProductInTheCart() {
        val butter = openDairy().first { "Butter 500 g" in it.texts() }
        // Taken before Add: the card's answer may redraw the butter in a new view, leaving this one detached.
        val list = butter.parent as RecyclerView
        butter.findViewById<View>(R.id.addButton).performClick()
        waitOnMainFor("the butter in the cart") { shopper.cart == mapOf(102 to 1) }
        // Its card's stepper then shows the count, and no card shows a loading stepper.
        waitOnMainFor("the butter's count 1") {
            val rows = list.laidOutRows()
            rows.any { "Butter 500 g" in it.texts() && it.findViewById<View>(R.id.stepperContainer).isShown && it.findViewById<TextView>(R.id.countInput).text.toString() == "1" } &&
                rows.none { it.findViewById<View>(R.id.progress)?.isShown == true }
        }
    }
}
