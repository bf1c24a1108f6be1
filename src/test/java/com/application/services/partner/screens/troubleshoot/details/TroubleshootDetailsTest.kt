/*
 * Opens the home activity from a troubleshoot-details deep link carrying the check's type, then
 * inspects the TroubleshootDetailsFragment it shows. One test follows the page's "Open settings"
 * row to NotificationsFragment; the other expects the server's toast for a check that has no page.
 * The home controller is kept in a field so that stop destroys it before the server stops.
 */
package com.application.services.partner.screens.troubleshoot.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** A troubleshooting check's page (link troubleshoot-details): the server's steps for it, a link on to the app's setting. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootDetailsTest {
    private val server = StubServer.start()
    /**
     * Stays null until open builds the activity.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    /**
     * Stores the session for user 1 and outlet 101. AppLauncher.open's first value is ignored, and
     * its second is the intent used to build the home activity.
     */
    private fun open(type: String): TabbedMainActivity {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://troubleshoot-details?type=$type")
        // The controller is saved before the test goes on, so stop destroys it even when an
        // assertion fails.
        return Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
    }

    /**
     * Depth-first text of every TextView under the view, blank strings included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aChecksPageShowsItsStepsAndLeadsToTheSetting() {
        val activity = open("notification_settings")
        var page: TroubleshootDetailsFragment? = null
        // Succeeds only once the fragment is found among the activity's fragments and its view
        // already contains the step text; the page is captured as a side effect.
        waitOnMainFor("the steps") {
            page = activity.allFragments().filterIsInstance<TroubleshootDetailsFragment>().firstOrNull()
            page?.view?.let { "Allow notifications" in texts(it) } == true
        }
        val view = page!!.requireView()
        // The toolbar's title is waited for on its own, after the steps have shown.
        waitOnMainFor("the title") { view.findViewById<Toolbar>(R.id.toolbar).title == "Notifications are off on Spice Route's phone" }
        // Clicks the first child of the list whose subtree contains "Open settings"; first throws
        // if none does.
        view.findViewById<ViewGroup>(R.id.rvTroubleShoot).let { list ->
            (0 until list.childCount).map(list::getChildAt).first { "Open settings" in texts(it) }.performClick()
        }
        // The link is followed when NotificationsFragment appears anywhere among the activity's
        // fragments.
        waitOnMainFor("the notification settings") { activity.allFragments().any { it is NotificationsFragment } }
    }

    @Test
    fun aCheckTheServerHasNoPageForShowsItsMessage() {
        // For this type the expected outcome is only the server's message shown as a toast.
        open("restart_app")
        waitOnMainFor("the server's message") { ShadowToast.getTextOfLatestToast() == "No help for this check yet" }
    }
}
