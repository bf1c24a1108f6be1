/*
 * Launches TabbedMainActivity from restaurant-info links and inspects the pages held by the
 * activity's supportFragmentManager. The plain link must show the outlet's arrival estimate and
 * cost for two, as the backend returns them, with no timings page. Adding section=timings goes on
 * to the timings page, while the details page stays in the manager beneath it.
 */
package com.application.services.partner.support.ui

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The restaurant-info link opens the outlet's details page with what the backend has on file for the outlet. */
@RunWith(RobolectricTestRunner::class)
class OutletInfoTest : SignedInSupportTest() {
    @Test
    fun restaurantInfoLinkShowsTheOutletsDetails() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://restaurant-info").second).setup()
        val fragments = controller.get().supportFragmentManager
        waitOnMainFor("the outlet's details") {
            // The chain is null-safe, so the wait keeps failing until the page exists, its binding
            // is set and the estimate text matches.
            fragments.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull()?.binding?.etaText?.text?.toString() == "Delivers in about 30 minutes"
        }
        val page = fragments.fragments.filterIsInstance<OutletInfoFragment>().first()
        // If the binding were null, toString would give "null" and the assertion would fail.
        assertEquals("Rs 400 for two", page.binding?.costText?.text.toString())
        // The plain link must stop at the details page.
        assertTrue(fragments.fragments.none { it is DIYRestaurantTimingsFragment })
        controller.destroy()
    }

    /** A link to the outlet's timings section goes on from the details page to the timings page. */
    @Test
    fun timingsSectionLinkOpensTheTimingsPage() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://restaurant-info?section=timings").second).setup()
        val fragments = controller.get().supportFragmentManager
        waitOnMainFor("the timings page") { fragments.fragments.any { it is DIYRestaurantTimingsFragment && it.view != null } }
        // The details page stays in the manager while the timings page is shown.
        assertTrue(fragments.fragments.any { it is OutletInfoFragment })
        controller.destroy()
    }
}
