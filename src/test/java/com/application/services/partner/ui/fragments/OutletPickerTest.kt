/*
 * Tests ResSelectorFragment hosted in a bare AppCompatActivity against a per-test StubServer, as
 * users 1 and 2 with different outlets. open points the app at the server, stores a session for
 * the given user, and commits the picker synchronously. A successful pick is shown by the host
 * finishing, the stored res_id and restaurant, and the home activity being started; a refused
 * outlet is shown by the message view. register saves device details under a given app_id, so the
 * server knows which devices run outlet 101, and that decides whether switching away first asks
 * for confirmation.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DeviceDetailsSaveJob
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The outlet picker offers the user's own outlets only, and an outlet the user may not run is refused; the last
 * device running an outlet is asked before it leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class OutletPickerTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * The user defaults to 2, whose list the first test expects to hold a single outlet.
     */
    private fun open(picker: ResSelectorFragment, user: String = "2"): AppCompatActivity {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue(user))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        return host
    }

    @Test
    fun onlyTheUsersOutletsAreOfferedAndAnotherIsRefused() {
        val picker = ResSelectorFragment.create()
        val host = open(picker)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Both the adapter count and the laid-out children must be 1 before the row can be read
        // and clicked.
        waitOnMainFor("the outlets") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Spice Route", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Indiranagar", list.getChildAt(0).findViewById<TextView>(R.id.subtitle).text.toString())

        list.getChildAt(0).performClick()
        waitOnMainFor("the switch") { host.isFinishing }
        assertEquals("101", AppPreferences.getResId())
        assertEquals("Spice Route", AppPreferences.getRestaurant()?.name)
        // A pick finishes the host and starts the activity class named by SplashActivity.HOME.
        assertEquals(SplashActivity.HOME, shadowOf(host).nextStartedActivity.component?.className)

        // Without this removal, the earlier pick's 101 would remain, and the check below could not
        // show that the refusal stores nothing.
        AppPreferences.removePreference("res_id")
        // Outlet 202 is not among user 2's outlets, so the picker shows its refusal message
        // instead of switching.
        val refused = ResSelectorFragment.newInstance(resId = "202", deeplinkStr = "partner-app://order")
        open(refused)
        val message = refused.requireView().findViewById<TextView>(R.id.resSelectorMessage)
        waitOnMainFor("the refusal") { message.visibility == View.VISIBLE }
        assertEquals("", AppPreferences.getResId())
    }

    /** Registers a device as running outlet 101, as the app does at its start. */
    private fun register(deviceId: String) = runBlocking {
        // Each distinct app_id counts as a separate device running outlet 101.
        AppPreferences.storeString("app_id", deviceId)
        DeviceDetailsSaveJob().saveDeviceDetails()
    }

    private fun tapGreenBowl(): Pair<ResSelectorFragment, AppCompatActivity> {
        val picker = ResSelectorFragment.create()
        val host = open(picker, "1")
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // User 1 sees two outlets; the click goes to child 1, the second row.
        waitOnMainFor("the outlets") { list.childCount == 2 }
        list.getChildAt(1).performClick()
        return picker to host
    }

    @Test
    fun theLastDeviceOnAnOutletConfirmsBeforeSwitching() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        register("device-a")

        // Only this device runs Spice Route: the switch waits for the dialog's confirm.
        val (_, host) = tapGreenBowl()
        // The dialog shows while res_id is still 101; only its positive button completes the
        // switch to 202.
        waitOnMainFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("101", AppPreferences.getResId())
        ShadowDialog.getLatestDialog().findViewById<SushiButton>(R.id.btnPositive).performClick()
        waitOnMainFor("the switch") { host.isFinishing }
        assertEquals("202", AppPreferences.getResId())

        // With a second device on Spice Route the switch happens at once.
        AppPreferences.storeString("res_id", "101")
        // With a second device on 101, this device is no longer the last one, so the switch needs
        // no confirmation.
        register("device-b")
        // Clears the recorded dialogs so assertNull below reflects only the second tap.
        ShadowDialog.reset()
        val (_, second) = tapGreenBowl()
        waitOnMainFor("the switch") { second.isFinishing }
        assertEquals("202", AppPreferences.getResId())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
