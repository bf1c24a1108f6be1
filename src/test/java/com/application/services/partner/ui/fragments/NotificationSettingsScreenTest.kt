/*
 * Tests the notification settings screen against a per-test StubServer, either hosted directly in
 * a ScreenHost or reached through the home's link. open signs in as user 1 on outlet 101, opens a
 * NotificationsFragment through ScreenHost.openFragment, idles the main looper so the transaction
 * runs, and polls the adapter until it has items. Tests then call the fragment's callbacks
 * directly or click real rows. Outcomes are checked through toasts, AppPreferences, the latest
 * dialog, or a direct read of the server's settings.
 */
package com.application.services.partner.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.NotificationPreference
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The notification settings (deep link notifications): the outlet's switches come from the server and a switch changes them there; order notifications go off only once confirmed. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsScreenTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun open(): Pair<NotificationsFragment, List<ListItem>> {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = NotificationsFragment.newInstance(null, "deeplink")
        host.openFragment(screen)
        // Running pending main-thread work attaches the fragment; without it requireView would
        // throw.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.listRv)
        var rows: List<ListItem> = emptyList()
        // The items are reread on each poll, because the rows appear only after the server
        // answers.
        waitOnMainFor("the settings") { rows = (list.adapter as ListAdapter).items; rows.isNotEmpty() }
        return screen to rows
    }

    @Test
    fun aSwitchChangesTheOutletsSettingOnTheServer() {
        val (screen, rows) = open()
        // indexOfFirst returns -1 when no switch carries that key, and the lookup below would then
        // throw.
        val position = rows.indexOfFirst { it is SwitchVR && it.data == "rating.push.enabled" }
        val row = rows[position] as SwitchVR
        assertTrue(row.isChecked)

        // The fragment's callback is called directly with a new SwitchCompat, as if the user had
        // switched that row off. The toast confirms the server's answer.
        screen.onCheckChanged(SwitchCompat(screen.requireContext()), position, false, row)
        waitOnMainFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "Notifications turned off" }
        // The default is true, so the assertion also fails if the key was never written.
        assertFalse(AppPreferences.getPreferenceBoolean("rating_notifications_enabled", true))
    }

    /** From the home's notifications link, flipping an order alert's switch turns that alert off at the server. */
    @Test
    fun anAlertsSwitchChangesItsSubscriptionOnTheServer() {
        val token = server.sessions.issue("1")
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://notifications")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        var row: View? = null
        waitOnMainFor("the alert's row") {
            val screen = home.get().supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()
            val list = screen?.view?.findViewById<RecyclerView>(R.id.listRv)
            // Only rows currently attached to the list are searched, matched by their tvTitle
            // text.
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == "New order alert" }
            row != null
        }
        row!!.findViewById<SwitchCompat>(R.id.sdSwitch).performClick()
        val settings = Request.Builder().url(server.url + "merchant-app/notification/settings?res_id=101").header(StubServer.ACCESS_TOKEN_HEADER, token).build()
        // Reads the first option of the first subscription on every poll, and stops once its
        // enabled field is false.
        waitOnMainFor("the alert to go off") {
            val body = OkHttpClient().newCall(settings).execute().body!!.string()
            JsonParser.parseString(body).asJsonObject["subscriptions"].asJsonArray[0].asJsonObject["options"].asJsonArray[0].asJsonObject["enabled"].asBoolean.not()
        }
        // Destroyed here because no field holds this controller for the After hook.
        home.destroy()
    }

    @Test
    fun orderNotificationsGoOffOnlyOnceConfirmed() {
        // Order notifications start on, so the confirmation dialog has something to turn off.
        AppPreferences.storeBoolean("order_notifications_alter", true)
        val (screen, rows) = open()
        val position = rows.indexOfFirst { it is NotificationPreference }
        val preference = rows[position] as NotificationPreference

        screen.onPreferenceChanged(position, preference)
        // Cancelling keeps the setting on; the same call followed by the positive button turns it
        // off.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        assertTrue(AppPreferences.isOrderNotificationsEnabled())

        screen.onPreferenceChanged(position, preference)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        assertFalse(AppPreferences.isOrderNotificationsEnabled())
    }
}
