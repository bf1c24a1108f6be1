package com.elsavo.app.v2.listing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.viewWithText
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuppliesListingTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    /** The home's Dairy tile opens the category's listing; once its products show, their laid-out cards. */
    private fun openDairy(): List<View> {
        val home = shopper.openHome()
        var tile: View? = null
        waitOnMainFor("the categories") { tile = home.binding.recyclerView.laidOutRows().firstNotNullOfOrNull { it.viewWithText("Dairy") }; tile != null }
        tile!!.performClick()
        val listing = shopper.follow(home.requireActivity(), HPListingActivity::class.java)
        var rows = emptyList<View>()
        waitOnMainFor("the dairy products") {
            // The listing asks for its products 100 ms after its categories (a delay on the main thread), which
            // the test's clock only passes when moved.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val page = listing.allFragments().filterIsInstance<HPListingFragment>().firstOrNull { it.view != null }
            rows = page?.binding?.rvListing?.laidOutRows().orEmpty()
            rows.any { "Butter 500 g" in it.texts() } && rows.any { "Paneer 1 kg" in it.texts() } && rows.none { "Onion 5 kg" in it.texts() }
        }
        return rows
    }

    @Test
    fun aCategoryTileListsItsProducts() {
        openDairy()
    }

    @Test
    fun aCardsAddPutsTheProductInTheCart() {
        val butter = openDairy().first { "Butter 500 g" in it.texts() }
        butter.findViewById<View>(R.id.addButton).performClick()
        waitOnMainFor("the butter in the cart") { shopper.cart == mapOf(102 to 1) }
        // Its card's stepper then shows the count, and no card shows a loading stepper.
        val list = butter.parent as RecyclerView
        waitOnMainFor("the butter's count 1") {
            val rows = list.laidOutRows()
            rows.any { "Butter 500 g" in it.texts() && it.findViewById<View>(R.id.stepperContainer).isShown && it.findViewById<TextView>(R.id.countInput).text.toString() == "1" } &&
                rows.none { it.findViewById<View>(R.id.progress)?.isShown == true }
        }
    }
}
