/*
 * Opens the home on the replacement-offer tracking link and checks the page's state and layout for
 * outlet 101. The test polls the page's view-model UI state until it holds title items. It then
 * checks the single offer's title and status, that the list has rows, and the create button's
 * label.
 */
package com.application.services.partner.replacementoffer

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.uikit.snippet.TitleData
import org.junit.Assert.assertEquals
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The replacement offer's tracking link: the outlet's replacement offer (101: one in review) with its status, listed above the create button. */
@RunWith(RobolectricTestRunner::class)
class ReplacementOfferTrackingTest : SignedInSupportTest() {

    @Test
    fun trackingLinkShowsTheOutletsReplacementOffer() {
        val link = "partner-app://replacement-offer-track"
        // Built on the launcher's intent for the link, using the server from the signed-in base
        // class.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
        // Set inside the wait, so the last items read there are the ones checked afterwards.
        var offers: List<TitleData> = emptyList()
        waitOnMainFor("the replacement offers") {
            val page = controller.get().allFragments().filterIsInstance<ReplacementOfferTrackingFragment>().firstOrNull { it.view != null }
            // Only the UI list's title items count as offers; a missing page, view model or state
            // gives an empty list and another poll.
            offers = page?.viewModel?.uiState?.value?.uiList.orEmpty().filterIsInstance<TitleData>()
            offers.isNotEmpty()
        }
        // single also asserts that there is exactly one offer.
        assertEquals("20% off above 199", offers.single().title?.text?.toString())
        assertEquals("In review", offers.single().subtitle?.text?.toString())
        // The page shows them in its list, above its create button.
        val page = controller.get().allFragments().filterIsInstance<ReplacementOfferTrackingFragment>().first { it.view != null }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter may fill after the state does, so its count is awaited separately.
        waitOnMainFor("the list's rows") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Create replacement offer", page.requireView().findViewById<TextView>(R.id.createOfferButton).text.toString())
        // The test destroys the home itself, since there is no after-hook.
        controller.destroy()
    }
}
