package com.elsavo.app.v2.listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuppliesListingTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun aCategoryTileListsItsProducts() {
        val home = shopper.openHome()
        var tile: View? = null
        waitOnMainFor("the categories") { tile = home.binding.recyclerView.laidOutRows().firstNotNullOfOrNull { it.viewWithText("Dairy") }; tile != null }
        tile!!.performClick()
        val listing = shopper.follow(home.requireActivity(), HPListingActivity::class.java)
        var page: HPListingFragment? = null
        waitOnMainFor("the dairy products") {
            page = listing.allFragments().filterIsInstance<HPListingFragment>().firstOrNull { it.view != null }
            val rows = page?.binding?.rvListing?.laidOutRows().orEmpty()
            rows.any { "Butter 500 g" in it.texts() } && rows.any { "Paneer 1 kg" in it.texts() } && rows.none { "Onion 5 kg" in it.texts() }
        }
    }
}
