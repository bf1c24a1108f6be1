/*
 * Tests the delivery on/off switch on the delivery settings screen against a test server signed in
 * for outlet 101. Turning delivery off opens a sheet of reasons, found by its class's canonical
 * name as tag. The test picks rows through the sheet's callbacks and presses its button, then
 * waits for the switch row's subtitle to show the server's new state. Turning delivery back on
 * needs no sheet. Each helper re-reads the adapter, because the switch row is replaced as the
 * server's answers arrive.
 */
package com.application.services.partner.ui.fragments

import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateTimeItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The delivery settings (deep link delivery-settings): delivery goes off through the sheet for a picked reason, and on again at once. */
@RunWith(RobolectricTestRunner::class)
class DeliverySettingsScreenTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Points the app at the server and signs in before the screen exists, so the screen's first
     * request is authorised and goes to this server.
     */
    private fun open(): DeliverySettingsFragment {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = DeliverySettingsFragment.newInstance()
        host.openFragment(screen)
        idle()
        return screen
    }

    /**
     * Polls until the list adapter's first item is a SwitchVR and returns that data object, not a
     * view. Each call fetches it again, so it reflects the latest state.
     */
    private fun DeliverySettingsFragment.deliveryRow(): SwitchVR {
        var row: SwitchVR? = null
        waitOnMainFor("the delivery switch") {
            row = (requireView().findViewById<RecyclerView>(R.id.rvDeliverySettings).adapter as ListAdapter).items.firstOrNull() as? SwitchVR
            row != null
        }
        return row!!
    }

    private fun DeliverySettingsFragment.flipDelivery() {
        deliveryRow()
        // findViewById returns the first SwitchCompat in the list's view tree, which the test
        // takes to be the delivery row's switch.
        requireView().findViewById<RecyclerView>(R.id.rvDeliverySettings).findViewById<SwitchCompat>(R.id.sdSwitch).performClick()
        idle()
    }

    private fun DeliverySettingsFragment.offSheet(): AdminStatusToggleOffBottomSheet {
        // The cast throws if the sheet was never shown; afterwards the test waits until its
        // adapter holds the reasons.
        val sheet = childFragmentManager.findFragmentByTag(AdminStatusToggleOffBottomSheet::class.java.canonicalName) as AdminStatusToggleOffBottomSheet
        waitOnMainFor("the reasons") { sheet.adapter?.currentList?.isNotEmpty() == true }
        return sheet
    }

    @Test
    fun deliveryGoesOffForThePickedReasonAndOnAgain() {
        val screen = open()
        assertTrue(screen.deliveryRow().isChecked)

        screen.flipDelivery()
        val sheet = screen.offSheet()
        val rows = sheet.adapter!!.currentList
        // If no row has this title, indexOfFirst gives -1 and rows[reason] throws on the next
        // line.
        val reason = rows.indexOfFirst { it is FilterTypeItem.FilterRadioItem && it.displayTitle == "Out of delivery staff" }
        // Calls the sheet's radio callback directly instead of clicking a view, marking this
        // reason as chosen.
        sheet.onRadioChecked(reason, rows[reason], true)
        sheet.binding!!.buttonView.performClick()
        waitOnMainFor("the switch to go off") { screen.deliveryRow().subtitle?.text.toString() == "Off: Out of delivery staff" }
        assertFalse(screen.deliveryRow().isChecked)

        screen.flipDelivery()
        waitOnMainFor("the switch to come on") { screen.deliveryRow().subtitle?.text.toString() == "Customers can order for delivery" }
        assertTrue(screen.deliveryRow().isChecked)
        // Turning delivery back on shows a toast confirming the new state.
        assertEquals("Delivery is on", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSheetAsksForAReasonAndATimeToComeBackOn() {
        val screen = open()
        screen.flipDelivery()
        val sheet = screen.offSheet()
        // Pressing the button with no reason chosen shows the toast below and keeps the sheet
        // open.
        sheet.binding!!.buttonView.performClick()
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Pick a reason" }

        val rows = sheet.adapter!!.currentList
        // rows[0] is the reason whose title appears in the subtitle below.
        sheet.onRadioChecked(0, rows[0], true)
        val autoOn = rows.indexOfFirst { it is DateTimeItem }
        (rows[autoOn] as DateTimeItem).isChecked = true
        // Checking the time item and reporting the change makes the sheet add a DateItemData row
        // for the time.
        sheet.onDateItemChanged(rows[autoOn], autoOn)
        waitOnMainFor("the time row") { sheet.adapter!!.currentList.any { it is DateItemData } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        sheet.binding!!.buttonView.performClick()
        // Only the prefix is compared, because the time shown after "back on at " depends on the
        // clock.
        waitOnMainFor("the switch to go off") { screen.deliveryRow().subtitle?.text.toString().startsWith("Off: Kitchen is full, back on at ") }
        assertFalse(sheet.isAdded)
    }
}
