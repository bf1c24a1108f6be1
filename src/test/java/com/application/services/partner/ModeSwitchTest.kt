package com.application.services.partner

import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's owner-hub tab (someone running several outlets gets it): its tap turns owner-hub mode on and starts the home anew in that mode, beside the old one until it goes. */
@RunWith(RobolectricTestRunner::class)
class ModeSwitchTest : SignedInSupportTest() {
    @Test
    fun theOwnerHubTabRestartsTheHomeInOwnerHubMode() {
        AppPreferences.storeBoolean(EmptyFragment.OWNER_HUB_MODE_ENABLED_PREF, false)
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server).second).setup()
        val home = controller.get()
        waitOnMainFor("the tabs") { home.binding.navView.menu.size() == 4 }
        home.binding.navView.selectedItemId = 3
        waitOnMainFor("the switch") { home.isFinishing }
        assertTrue(AppPreferences.isLorvaBexModeEnabled())

        // Android creates the new home before it destroys the old one
        val next = Robolectric.buildActivity(TabbedMainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        controller.destroy()
        waitOnMainFor("the tabs") { next.get().binding.navView.menu.size() == 4 }
        assertEquals(next.get().getString(R.string.orders), next.get().binding.subtitleText.text.toString())
        next.destroy()
    }
}
