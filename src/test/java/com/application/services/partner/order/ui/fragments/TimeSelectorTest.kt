/*
 * Checks the prep-time bottom sheet on its own, hosted by a bare activity that answers the sheet's
 * listener by sending order action 3 with the chosen minutes. The test signs in against its own
 * stub server, loads orders through the shared OrdersVM, and shows the sheet for order 9001 with
 * step 5 and bounds 10 and 25. It steps the main looper by hand while it taps the presets, the
 * More option, the stepper and Done. Finally it reads the accepted time back from the order in the
 * view model.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.utils.AppPreferences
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TimeSelectorTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and the
     * after-hook stops it.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** Accepts with the time picked, as the orders screen answers the sheet. */
    class Host : FragmentActivity(), TimeSelectorBottomSheet.TimeSelectionListener {
        // Looks the order up by id in the shared view model. The !! fails if the orders are not
        // loaded when the sheet answers.
        override fun onTimeSelected(itemPos: Int, minutes: Int, orderId: String) {
            val vm = OrdersVM.getInstance(this)
            vm.performOrderAction(3, vm.getOrderById(orderId)!!, itemPos, mapOf("delivery_time" to minutes.toString()))
        }
    }

    /** The sheet offers three presets and More; More opens the stepper (bounded by the order's times; a quick second tap counts once), and Done accepts with that time. */
    @Test
    fun acceptingWithAStepperTimeSendsItToTheServer() {
        // The app is pointed at this server, and the server issues the token, before any request
        // is made. This way the refresh below is signed in.
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val vm = OrdersVM.getInstance(host)
        // Loading must finish before the sheet is shown, because the host looks the order up by id
        // when Done is tapped.
        vm.refreshOrders(RefreshType.AUTO_REFRESH)
        waitOnMainFor("the orders") { vm.getOrderById("9001") != null }

        val sheet = TimeSelectorBottomSheet().apply {
            // The presets count up in steps of step_size: with step 5 they read 5, 10 and 15, as
            // asserted below. min_time and max_time limit the stepper.
            arguments = bundleOf("order_id" to "9001", "item_pos" to 0, "step_size" to 5, "min_time" to 10, "max_time" to 25)
            show(host.supportFragmentManager, "prep_time")
        }
        // Robolectric's main looper runs posted work only when it is idled, so the show
        // transaction needs idle before requireView can return the view.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = sheet.requireView()
        val done = view.findViewById<TextView>(R.id.btnDone)
        assertFalse(done.isEnabled)
        // measure(0, 0) leaves both directions unspecified, and the explicit layout then makes the
        // list create its child rows so they can be read by index.
        val presets = view.findViewById<RecyclerView>(R.id.timeButtonsList).apply { measure(0, 0); layout(0, 0, 1080, 400) }
        assertEquals(listOf("5 mins", "10 mins", "15 mins", "More"), (0 until presets.childCount).map { (presets.getChildAt(it) as TextView).text.toString() })

        // Index 3 is the More entry, the last of the four.
        presets.getChildAt(3).performClick()
        looper.idle()
        val time = view.findViewById<TextView>(R.id.tvTime)
        val add = view.findViewById<TextView>(R.id.tvStepAdd)
        assertTrue(view.findViewById<android.view.View>(R.id.viewTimeUpDownPanel).isVisible)
        // The stepper opens showing 15, the largest preset.
        assertEquals("15 mins", time.text.toString())
        // The kit's debounced listener drops a second tap that comes within its interval: one step, not two.
        add.performClick()
        add.performClick()
        assertEquals("20 mins", time.text.toString())
        // Moving the clock one second puts the next tap past the debounce interval, so it counts:
        // 20 plus 5 gives 25, which equals max_time and so disables the add button.
        looper.idleFor(Duration.ofSeconds(1))
        add.performClick()
        assertEquals("25 mins", time.text.toString())
        assertFalse(add.isEnabled)

        done.performClick()
        // The accept shows as a status change on the order held by the view model, and the order
        // then carries the handover time of 25 that was sent.
        waitOnMainFor("the accept") { vm.getOrderById("9001")!!.status == OrderItem.IN_PREP }
        assertEquals(25, vm.getOrderById("9001")!!.handoverDetails!!.time)
        // The sheet is no longer added once Done has been handled.
        assertFalse(sheet.isAdded)
    }
}
