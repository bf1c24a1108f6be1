/*
 * Opens the growth deep link in TabbedMainActivity and checks the growth home's rows and the pages
 * they lead to. growthTab launches the activity and polls until GrowthHomeFragment's view model
 * has rows and its RecyclerView has children. It returns the controller, the fragment and those
 * rows. Tests then call the fragment's onItemClick directly with a row and its index, and poll
 * allFragments for the page that opens. The last test skips the home and opens a nested promos
 * link directly; each test destroys its controller at the end.
 */
package com.application.services.partner.base

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.promos.view.PromoIntroFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The growth link (growth): the feature cards, a link per kind of approval waiting on the outlet (101: one offer). */
@RunWith(RobolectricTestRunner::class)
class GrowthTabTest : SignedInSupportTest() {

    /**
     * Returns the controller so the caller can destroy the activity, the fragment to click
     * through, and the rows captured on the last poll.
     */
    private fun growthTab(): Triple<ActivityController<TabbedMainActivity>, GrowthHomeFragment, List<ListItem>> {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://growth").second).setup()
        var rows: List<ListItem> = emptyList()
        waitOnMainFor("the growth tab's rows") {
            // Takes the first GrowthHomeFragment that has a view; until one exists tab is null,
            // rows stay empty and the wait continues.
            val tab = controller.get().allFragments().filterIsInstance<GrowthHomeFragment>().firstOrNull { it.view != null }
            rows = tab?.viewModel?.growthHomeData?.value.orEmpty()
            // Both checks are needed: the rows can arrive before the RecyclerView has bound any
            // children, and this waits until the list is rendered as well as loaded.
            rows.isNotEmpty() && tab!!.requireView().findViewById<RecyclerView>(R.id.rvCampaigns).childCount > 0
        }
        // Looked up again with first(), which throws if no GrowthHomeFragment is present; the wait
        // above saw one with a view.
        return Triple(controller, controller.get().allFragments().filterIsInstance<GrowthHomeFragment>().first(), rows)
    }

    @Test
    fun theOffersCardOpensTheOffersHome() {
        val (controller, tab, rows) = growthTab()
        val cards = rows.filterIsInstance<GrowthCardData>()
        // Because the order is asserted, cards.last() below is the Offers card.
        assertEquals(listOf("Promos", "Ads", "Offers"), cards.map { it.mainBody?.title })

        // The index passed is the card's position in the full row list, not among the cards alone,
        // since other rows are mixed in.
        tab.onItemClick(cards.last(), rows.indexOf(cards.last()))

        waitOnMainFor("the offers home") { controller.get().allFragments().any { it is OffersHomeFragment && it.view != null } }
        controller.destroy()
    }

    @Test
    fun theApprovalLinkOpensTheWaitingOffer() {
        val (controller, tab, rows) = growthTab()
        // single() fails if there are no approval links or more than one.
        val link = rows.filterIsInstance<LeftImageWithTitleAndSubtitleData>().single()
        // The title text is a CharSequence, so toString is needed to compare it with a String.
        assertEquals("1 offer(s) awaiting approval", link.title?.text?.toString())

        tab.onItemClick(link, rows.indexOf(link))

        waitOnMainFor("the waiting offer") {
            // The approval page counts only once its view model's UI list holds a
            // CardContainerData, that is once the waiting offer has loaded.
            controller.get().allFragments().filterIsInstance<GrowthApprovalFragment>().any { page ->
                page.view != null && page.viewModel.observableState.value.uiList.any { it is CardContainerData }
            }
        }
        controller.destroy()
    }

    @Test
    fun thePromoInfoLinkOpensThePromoIntro() {
        // The second element of the launcher's pair is the intent the activity is built with.
        val link = AppLauncher.open(server, "partner-app://growth/promos/info/promo-info").second
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, link).setup()

        waitOnMainFor("the promo intro") { controller.get().allFragments().any { it is PromoIntroFragment && it.view != null } }
        controller.destroy()
    }
}
