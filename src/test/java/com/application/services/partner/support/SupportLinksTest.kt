package com.application.services.partner.support

import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.AccountManagerDetails
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.screens.escalation.AccountManagerFragment
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Links the home hands to the support module open its screens. */
@RunWith(RobolectricTestRunner::class)
class SupportLinksTest : SignedInSupportTest() {

    private fun home(link: String) =
        Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()

    /** The raise-concern link opens the concern sheet on its order, with the reasons the backend offers. */
    @Test
    fun raiseConcernLinkOpensTheSheetWithItsReasons() {
        val controller = home("partner-app://raise-concern?tabId=9004&type=false&position=0")
        val home = controller.get()
        waitOnMainFor("the concern sheet") { home.supportFragmentManager.fragments.any { it is RaiseConcernBottomSheet } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<RaiseConcernBottomSheet>().single()
        waitOnMainFor("the reasons") { sheet.binding?.rgReasons?.childCount == 2 }
        controller.destroy()
    }

    /** The account manager link opens the manager's page for an outlet that has one. */
    @Test
    fun accountManagerLinkOpensTheManagersPage() {
        AppPreferences.saveRestaurant(Restaurant(amDetails = AccountManagerDetails("7", "Asha", "9000000007", "asha@example.com")))
        val controller = home("partner-app://account_manager")
        val home = controller.get()
        waitOnMainFor("the manager's page") { home.supportFragmentManager.fragments.any { it is AccountManagerFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is AccountManagerFragment }.requireView()
        assertEquals("Asha", page.findViewById<TextView>(R.id.tvAmName).text.toString())
        controller.destroy()
    }
}
