/*
 * Checks deep links by launching TabbedMainActivity with the intent that AppLauncher.open builds
 * for a link against the signed-in server, then waiting for the fragment the link should add. Both
 * tests share the home() helper, and each test destroys its own controller at the end. The
 * account-manager test also reads the outgoing intents that Robolectric's shadow activity records.
 */
package com.application.services.partner.support

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.registerDialer
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.screens.escalation.AccountManagerFragment
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links the home hands to the support module open its screens. */
@RunWith(RobolectricTestRunner::class)
class SupportLinksTest : SignedInSupportTest() {

    /**
     * open returns a pair whose second element is the launch intent, and setup() drives the
     * activity to resumed.
     */
    private fun home(link: String) =
        Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()

    /** The raise-concern link opens the concern sheet on its order, with the reasons the backend offers. */
    @Test
    fun raiseConcernLinkOpensTheSheetWithItsReasons() {
        val controller = home("partner-app://raise-concern?tabId=9004&type=false&position=0")
        val home = controller.get()
        waitOnMainFor("the concern sheet") { home.supportFragmentManager.fragments.any { it is RaiseConcernBottomSheet } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<RaiseConcernBottomSheet>().single()
        // The reason group gets one child per reason, so two children means the server's list was
        // bound. binding is null-safe because the sheet's view may not exist yet.
        waitOnMainFor("the reasons") { sheet.binding?.rgReasons?.childCount == 2 }
        controller.destroy()
    }

    /** The account manager link opens the picked outlet's manager (the server's), whose email and phone rows mail and dial. */
    @Test
    fun accountManagerLinkOpensTheManagersPage() {
        // The outlet is picked before the activity is built, so the page opens with outlet "101"
        // already chosen.
        AppLauncher.pickOutlet(server, "101")
        val controller = home("partner-app://account_manager")
        val home = controller.get()
        // The wait also requires view != null, because the fragment can be attached before its
        // view is created.
        waitOnMainFor("the manager's page") { home.supportFragmentManager.fragments.any { it is AccountManagerFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is AccountManagerFragment }.requireView()
        assertEquals(listOf("Kavya Menon", "kavya.menon@example.com", "9000000007"),
            listOf(R.id.tvAmName, R.id.tvAmEmail, R.id.tvAmPhone).map { page.findViewById<TextView>(it).text.toString() })
        page.findViewById<View>(R.id.tvAmEmail).performClick()
        val mail = shadowOf(home).nextStartedActivity
        // The @ in the address is percent-encoded in the mailto data, which is why the expected
        // string has %40.
        assertEquals(Intent.ACTION_SENDTO to "mailto:kavya.menon%40example.com", mail.action to mail.dataString)
        // Registered before the phone tap, and the dial intent check below depends on it.
        registerDialer(home)
        page.findViewById<View>(R.id.tvAmPhone).performClick()
        // nextStartedActivity removes what it returns, so the mail intent taken above is not seen
        // again here.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:9000000007", dial.action to dial.dataString)
        controller.destroy()
    }
}
