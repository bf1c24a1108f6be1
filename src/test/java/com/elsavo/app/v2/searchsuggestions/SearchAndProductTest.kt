package com.elsavo.app.v2.searchsuggestions

import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import com.elsavo.app.v2.latestToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchAndProductTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    /** From the home's search card: a typed query lists the catalogue's matches, whose card opens the product's page. */
    private fun searchAndOpen(query: String, name: String): HPProductDetailsFragment {
        val home = shopper.openHome()
        home.binding.searchLayout.searchCard.performClick()
        val search = shopper.follow(home.requireActivity(), HPSearchSuggestionsActivityV2::class.java)
        search.binding.searchHeader.searchEditText.setText(query)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)   // the search waits for typing to pause
        val list = search.binding.recyclerView
        var card: android.view.View? = null
        waitOnMainFor("the results") { card = list.laidOutRows().firstNotNullOfOrNull { it.viewWithText(name) }; card != null }
        (card!!.parent as android.view.View).performClick()
        val product = shopper.follow(search, HPProductDetailsActivity::class.java)
        var page: HPProductDetailsFragment? = null
        waitOnMainFor("the product's page") {
            page = product.allFragments().filterIsInstance<HPProductDetailsFragment>().firstOrNull()
            page?.view?.texts()?.contains(name) == true
        }
        return page!!
    }

    @Test
    fun aSearchedProductGoesInTheCartFromItsPage() {
        val page = searchAndOpen("pane", "Paneer 1 kg")
        page.binding.addToCartView.performClick()
        waitOnMainFor("the cart to hold it") { shopper.cart == mapOf(101 to 1) }
        waitOnMainFor("the badge") { page.binding.cartCountHitv.text.toString() == "1" }
    }

    @Test
    fun aQuantityOverTheOrderLimitIsRefused() {
        val page = searchAndOpen("boxes", "Takeaway boxes 50 pcs")
        repeat(3) { n ->
            page.binding.addToCartView.performClick()
            waitOnMainFor("${n + 1} in the cart") { shopper.cart[301] == n + 1 && page.binding.addToCartView.texts() == listOf("${n + 1}") }
        }
        page.binding.addToCartView.performClick()
        waitOnMainFor("the refusal") { latestToast() == "You can order at most 3 of Takeaway boxes 50 pcs" }
        assertEquals(3, shopper.cart[301])
    }
}
