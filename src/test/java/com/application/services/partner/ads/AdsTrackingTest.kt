/*
 * Drives the ads deep link through TabbedMainActivity under Robolectric, switches the ads home to
 * its track tab and checks the rows that tab's adapter holds. It also builds the booking-status
 * view model straight from its factory and asks for a request's status. The pages sit inside child
 * fragment managers, so both tests find fragments by walking the whole fragment tree with the
 * recursive helper. Both poll the main looper with waitOnMainFor until loads finish before
 * asserting. The server comes from SignedInSupportTest.
 */
package com.application.services.partner.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppLauncher
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.ads.view.AdsTrackingFragment
import com.application.services.partner.ads.viewmodels.AdsCreateStatusViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ads link's track tab: the outlet's booked ads, newest first, then the row to its past ads. */
@RunWith(RobolectricTestRunner::class)
class AdsTrackingTest : SignedInSupportTest() {

    /**
     * Walks depth first: each fragment is followed by every fragment in its own child manager, so
     * nested pages are found; a manager with no fragments yields an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun theTrackTabListsTheOutletsAdsWithTheirStatus() {
        val (_, toHome) = AppLauncher.open(server, "partner-app://ads")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        val activity = controller.get()
        var home: AdsDiyHomeFragment? = null
        // The home is looked up again on each poll, because it may not exist or have a view until
        // navigation settles; the tab lookup below needs that view.
        waitOnMainFor("the ads home") { home = all(activity.supportFragmentManager).filterIsInstance<AdsDiyHomeFragment>().firstOrNull(); home?.view != null }
        // Selecting the track tab is what brings AdsTrackingFragment into the tree; getTabAt
        // returns null for an index past the tab count, so the !! fails the test there.
        home!!.requireView().findViewById<TabLayout>(R.id.ads_diy_tabs).getTabAt(AdsDiyHomeFragment.TAB_TRACK)!!.select()

        var page: AdsTrackingFragment? = null
        waitOnMainFor("the outlet's ads") {
            page = all(activity.supportFragmentManager).filterIsInstance<AdsTrackingFragment>().firstOrNull()
            // Requires both a view and a non-empty adapter list, so the assertions never read the
            // list before the answer has been submitted.
            page?.view != null && page!!.mAdapter.currentList.isNotEmpty()
        }
        val rows = page!!.mAdapter.currentList
        val cards = rows.filterIsInstance<AdsCuratorItem>()
        // The order is asserted, and the status texts on the next line line up with these ids
        // position by position.
        assertEquals(listOf("6002", "6001", "6003"), cards.map { it.campaignId })
        assertEquals(listOf("Payment pending", "Live", "Paused"), cards.map { it.status?.text })
        assertEquals("Pay now", cards.first().buttonContainer?.buttons?.single()?.text)
        // The history row comes after every ad card.
        assertTrue(rows.last() is ViewAdsHistoryRvData)
        controller.destroy()
    }

    /** The booking status page opened with a request id but no campaign ids lists the outlet's campaigns. */
    @Test
    fun theStatusPageWithoutCampaignIdsListsTheOutletsCampaigns() {
        server.pointAppAt(AppLauncher.app)
        val status = AdsViewModelFactory(AppLauncher.app).create(AdsCreateStatusViewModel::class.java)
        // A null list of campaign ids is the case under test.
        status.fetchCampaignStatus("request-1", null)
        // Ends once the status value is anything but 5; a null value also ends the wait, since
        // null != 5.
        waitOnMainFor("the campaigns") { status.status.value != 5 }
        // orEmpty turns a null campaigns value into an empty list, so a missing answer fails the
        // assertion instead of throwing.
        assertTrue(status.campaigns.value.orEmpty().isNotEmpty())
    }
}
