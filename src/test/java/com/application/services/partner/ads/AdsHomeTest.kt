/*
 * Opens the home through the launcher with the ads deep link. It waits in turn for the ads home
 * fragment, its create tab and that tab's product rows, then checks the product titles in order
 * and the last product's preview link.
 */
package com.application.services.partner.ads

import com.application.services.partner.AppLauncher
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.ads.view.AdsHomeFragment
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowItem
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ads link opens the ads home on its create tab, listing the ad products the outlet can book. */
@RunWith(RobolectricTestRunner::class)
class AdsHomeTest : SignedInSupportTest() {

    @Test
    fun adsLinkShowsTheCreateTabWithTheProducts() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://ads").second).setup()
        val home = controller.get()
        // Each wait also requires view != null, so a fragment that has been added but has not yet
        // created its view does not count.
        waitOnMainFor("the ads home") { home.allFragments().any { it is AdsDiyHomeFragment && it.view != null } }
        waitOnMainFor("the create tab") { home.allFragments().any { it is AdsHomeFragment && it.view != null } }
        val create = home.allFragments().first { it is AdsHomeFragment } as AdsHomeFragment
        waitOnMainFor("the products") { create.adapter?.currentList?.isNotEmpty() == true }
        // filterIsInstance drops list items that are not product rows, so the order checked is
        // that of the products alone.
        val products = create.adapter!!.currentList.filterIsInstance<AdsCreateInfoRowItem>()
        assertEquals(listOf("Search ads", "Banner ads", "Video ads"), products.map { it.title })
        assertEquals("partner-app://ads/ad-preview?product=3", products.last().deeplink)
        controller.destroy()
    }
}
