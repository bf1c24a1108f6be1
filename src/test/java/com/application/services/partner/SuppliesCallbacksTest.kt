/*
 * Checks the callbacks that ElsaVoManager.state holds for the supplies module. openElsavo starts
 * TabbedMainActivity with the supplies deep link and its bundle, and a home built from that intent
 * shows HPLandingFragment. navigateToHome starts the home as a new task's only screen and clears
 * the stored service type.
 */
package com.application.services.partner

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.utilities.ElsaVoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SuppliesCallbacksTest {

    @Test
    fun suppliesLinksAndLoginReturnOpenTheHomeAsTheOnlyScreen() {
        // A plain activity acts as the caller; its shadow records what the callbacks start.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callbacks = ElsaVoManager.state!!

        callbacks.openElsavo(activity, bundleOf("id" to "7"))
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(TabbedMainActivity::class.java.name, tab.component?.className)
        assertEquals("zomato-merchant://elsavo", tab.getStringExtra("deeplink"))
        assertEquals("7", tab.getBundleExtra("deeplink_data")?.getString("id"))
        // The home the hand-back opens routes its link to the supplies page.
        val server = StubServer.start()
        // The home is opened signed in, with outlet 101 picked and backed by the StubServer.
        server.pointAppAt(activity)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, tab).setup()
        waitOnMainFor("the supplies page") { controller.get().supportFragmentManager.fragments.any { it is HPLandingFragment } }
        controller.destroy()
        server.stop()

        // Setting a service type first lets the last check tell that navigateToHome emptied it. If
        // it had never been set, the getter would return its default "unset" instead of "".
        AppPreferences.storeString("user_service_type", "hp")
        callbacks.navigateToHome(activity)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(TabbedMainActivity::class.java.name, home.component?.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", AppPreferences.getPreferenceString("user_service_type", "unset"))
    }
}
