/*
 * Shows EORWarningBottomSheetFragment twice in a plain FragmentActivity for an order that is still
 * preparing. A local listener plays the orders screen's part: close only records the order id, and
 * accept calls OrdersVM.performOrderAction with action 19. The shared OrdersVM must already hold
 * the order, so the test refreshes it and waits before opening any sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ServerTimeUtils
import com.application.services.partner.order.waitOnMainFor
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
class EORWarningTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Marking an order ready before its time asks first, showing the time left: closing leaves the
     * order preparing, confirming marks it ready (action 19, as the orders screen answers the sheet).
     */
    @Test
    fun earlyReadyAsksFirstAndConfirmingMarksTheOrderReady() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = OrdersVM.getInstance(activity)
        vm.refreshOrders(RefreshType.AUTO_REFRESH)
        // getOrderById returns null until the auto refresh has loaded the orders. The listener's
        // !! depends on the order being there.
        waitOnMainFor("the order change") { vm.getOrderById("9002") != null }
        val closed = mutableListOf<String?>()
        val listener = object : EORWarningBottomSheetFragment.OnWarningActionListener {
            override fun onAcceptClicked(index: Int, orderId: String?) {
                vm.performOrderAction(19, vm.getOrderById(orderId)!!, index)
            }
            override fun onCloseClicked(orderId: String?) {
                closed += orderId
            }
        }
        fun open() = EORWarningBottomSheetFragment().apply {
            // The expiry is 125.5 s past server time: 125 s is 2 min 5 s, shown as 02:05. The
            // extra half second keeps the text from dropping to 02:04 before it is read.
            arguments = bundleOf("order_id" to "9002", "index" to 1, "expiry_time" to ServerTimeUtils.getCurrentTime() + 125_500)
            this.listener = listener
            show(activity.supportFragmentManager, "eor")
            shadowOf(Looper.getMainLooper()).idle()
        }

        val first = open()
        val warning = first.requireView().findViewById<TextView>(R.id.tvWarning).text.toString()
        // The warning text is passed as the failure message, so a mismatch shows what was drawn.
        assertTrue(warning, warning.contains("02:05 mins"))
        first.requireView().findViewById<TextView>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("9002"), closed)
        assertFalse(first.isAdded)
        // The order is still IN_PREP after close, which shows that closing sent no order action.
        assertEquals(OrderItem.IN_PREP, vm.getOrderById("9002")!!.status)

        val second = open()
        second.requireView().findViewById<TextView>(R.id.btnAccept).performClick()
        // Accept goes through the listener to the view model and the server, so READY arrives
        // asynchronously and is polled. The sheet has already dismissed itself by then.
        waitOnMainFor("the order change") { vm.getOrderById("9002")!!.status == OrderItem.READY }
        assertFalse(second.isAdded)
    }
}
