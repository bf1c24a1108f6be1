/*
 * Opens AdsCreatePreviewFragment for product 3 in a ScreenHost and checks the single preview
 * item's title and page titles. It then taps Next and checks that the budget fragment it opens
 * lists three suggestions, the first for seven days.
 */
package com.application.services.partner.ads

import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsCreateBudgetFragment
import com.application.services.partner.ads.view.AdsCreatePreviewFragment
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.application.services.partner.ads.viewrenderers.AdsPreviewData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad preview (link ads/ad-preview?product=): the product's preview pages, then its budget step. */
@RunWith(RobolectricTestRunner::class)
class AdsPreviewTest : SignedInSupportTest() {

    @Test
    fun previewShowsTheProductsPagesAndNextOpensItsBudgets() {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The campaign value "3" is the product id that the ads home links its Video ads row to
        // (ad-preview?product=3), so the preview shows that product.
        val preview = AdsCreatePreviewFragment().apply { arguments = Bundle().apply { putString("arg_campaign_val", "3") } }
        host.openFragment(preview)
        // Idling runs the fragment transaction so that binding exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = preview.binding!!
        waitOnMainFor("the preview") { preview.mAdapter.currentList.isNotEmpty() }
        val data = preview.mAdapter.currentList.single() as AdsPreviewData
        assertEquals("Video ads", data.title)
        assertEquals(listOf("Video on home", "Muted by default", "Order from the video"), data.pages.map { it.title })

        binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if Next opened no budget fragment or more than one.
        val budget = host.supportFragmentManager.fragments.filterIsInstance<AdsCreateBudgetFragment>().single()
        val rows = budget.requireView().findViewById<RecyclerView>(com.application.services.partner.R.id.recyclerView)
        // The rows are looked up once; the wait then polls their adapter until all three budget
        // suggestions are in it.
        waitOnMainFor("the budgets") { (rows.adapter as ListAdapter).currentList.size == 3 }
        val first = (rows.adapter as ListAdapter).currentList.first() as BudgetSuggestionOption
        assertEquals("7 days", first.label)
        assertEquals("₹3500", first.amountText)
    }
}
