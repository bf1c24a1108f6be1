/*
 * Exercises the actions on order cards in the orders tab, which opens through the order deep link
 * in TabbedMainActivity. Each test calls openOrdersTab and finds a card with card(), which scrolls
 * to it and lays the list out by hand. It then clicks a button, or a row found by row(), and waits
 * for the resulting bottom sheet, dialog or OrdersVM state. Sheets are looked up in the tab's
 * child fragment manager, except the printer picker, which appears in the parent's manager. The
 * activity controller is kept for teardown.
 */
package com.application.services.partner.order.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.ui.fragments.deliverystaff.AssignDeliveryStaffBottomSheet
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** The order cards' actions on the orders tab, reached from the order link: accept with a time, print, timeline, own staff. */
@RunWith(RobolectricTestRunner::class)
class OrderCardActionsTest : SignedInSupportTest() {
    /**
     * Kept so that closeHome can destroy the activity after each test, whether it passed or
     * failed.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    private fun openOrdersTab(): OrderFragment {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the orders tab") { home.allFragments().any { it is OrderFragment && it.view != null } }
        val tab = home.allFragments().first { it is OrderFragment } as OrderFragment
        // Calls onAvailable on each registered network callback with a shadow network of id 1, so
        // any code listening for connectivity sees a network come up.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        return tab
    }

    /** The card of [orderId], laid out once listed. */
    private fun OrderFragment.card(orderId: String): View {
        val list = requireView().findViewById<RecyclerView>(R.id.rvOrdersList)
        var card: View? = null
        waitOnMainFor("the card of $orderId") {
            // The adapter list mixes order items with other entries, so the index is found by type
            // and id. A value of -1 means the order is not listed yet, and the wait keeps polling.
            val index = mAdapter.currentList.indexOfFirst { it is OrderItem && it.id == orderId }
            if (index >= 0) {
                list.scrollToPosition(index)
                // Robolectric does not size views on its own, so the list is measured and laid out
                // at 480×6000 px by hand. The tall height leaves room for the scrolled-to card to
                // be bound.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 6000)
                card = list.findViewHolderForAdapterPosition(index)?.itemView
            }
            // The card counts as ready only when its inner details list has at least one child,
            // because row() reads those children.
            card?.findViewById<RecyclerView>(R.id.rvOrderAndCustDetails)?.childCount?.let { it > 0 } == true
        }
        return card!!
    }

    /** The card's row reading [text]. */
    private fun View.row(text: String): View {
        val rows = findViewById<RecyclerView>(R.id.rvOrderAndCustDetails)
        // The details list is measured and laid out again so its child views exist before they are
        // matched by text.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 4000)
        // first throws NoSuchElementException when no row's text matches exactly.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == text }
    }

    /**
     * Returns null until a sheet of that type is attached and has a view, so callers can poll it.
     */
    private fun OrderFragment.sheet(type: Class<*>) = childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }

    /** Accepting a new order asks its preparation time first; the time picked goes with the accept. */
    @Test
    fun acceptingAskesThePreparationTime() {
        val tab = openOrdersTab()
        // On a new order's card, this button opens the time picker rather than accepting at once.
        tab.card("9001").findViewById<View>(R.id.positiveButton).performClick()
        waitOnMainFor("the time sheet") { tab.sheet(TimeSelectorBottomSheet::class.java) != null }
        val sheet = tab.sheet(TimeSelectorBottomSheet::class.java)!!.requireView()
        // measure(0, 0) passes unspecified specs, so the presets size themselves before layout
        // creates their child views.
        val presets = sheet.findViewById<RecyclerView>(R.id.timeButtonsList).apply { measure(0, 0); layout(0, 0, 1080, 400) }
        (0 until presets.childCount).map { presets.getChildAt(it) as TextView }.first { it.text.toString() == "15 mins" }.performClick()
        sheet.findViewById<View>(R.id.btnDone).performClick()
        val vm = OrdersVM.getInstance(tab.requireActivity())
        waitOnMainFor("the accept") { vm.getOrderById("9001")?.status == OrderItem.IN_PREP }
        // The preparation time stored on the order equals the preset picked, 15.
        assertEquals(15, vm.getOrderById("9001")!!.handoverDetails!!.time)
    }

    /**
     * The kitchen ticket prints from the card on the printer picked: with none picked the print fails and
     * offers the paired devices; once one is picked, the ticket goes to it.
     */
    @Test
    fun printingTheKitchenTicketFromTheCard() {
        // Bluetooth is enabled with one bonded device, and the scan and connect permissions are
        // granted, so the picker has exactly one entry to list.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val printer = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(adapter).setBondedDevices(setOf(printer))
        shadowOf(AppLauncher.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Clearing the stored address puts the shared print manager in its no-printer state, so
        // the first print fails.
        PrintOrderManager.getInstance().macAddress = ""
        val tab = openOrdersTab()
        fun print() = tab.card("9002").row("Print KOT").performClick()
        print()
        // The failure appears as a dialog, and its Select printer button opens the device picker.
        waitOnMainFor("the printer failure") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val failure = ShadowDialog.getLatestDialog()
        failure.findViewById<View>(android.R.id.content).findText("Select printer").performClick()
        // The picker is added to the tab's parent fragment manager, not its child manager.
        waitOnMainFor("the paired devices") { tab.parentFragmentManager.fragments.any { it is BrowseBluetoothDevicesBottomSheet && it.view != null } }
        val picker = tab.parentFragmentManager.fragments.first { it is BrowseBluetoothDevicesBottomSheet }
        // The picker's root is a LinearLayout whose second child is the device list. Clicking
        // position 0 picks the only bonded device and stores its address.
        val devices = (picker.requireView() as LinearLayout).getChildAt(1) as ListView
        devices.performItemClick(null, 0, 0)
        assertEquals("00:11:22:33:44:55", PrintOrderManager.getInstance().macAddress)

        // With an address now stored, the same row connects and sends the ticket.
        print()
        // the printer's socket, once the print connected to it
        fun socket() = PrintOrderManager.getInstance().connection?.let { connection ->
            connection.javaClass.getDeclaredField("socket").apply { isAccessible = true }.get(connection) as BluetoothSocket?
        }
        // The print manager's connection keeps its socket in a private field named socket, which
        // is read by reflection. It stays null until the connection is made.
        waitOnMainFor("the printer connected") { socket() != null }
        val socket = socket()!!
        val sent = StringBuilder()
        val sink = shadowOf(socket).outputStreamSink
        // Each poll drains the socket's output sink into sent until the item text of the ticket
        // arrives.
        waitOnMainFor("the ticket printed") {
            while (sink.available() > 0) sent.append(sink.read().toChar())
            sent.contains("Veg Biryani")
        }
        // Checks that one name from the order data is absent from the bytes sent to the printer.
        assertTrue(sent.toString(), !sent.contains("Arjun"))
    }

    /** The card's timeline lists the states the order went through. */
    @Test
    fun theCardsTimelineListsTheOrdersStates() {
        val tab = openOrdersTab()
        tab.card("9002").row("Order timeline").performClick()
        // The wait ends once the timeline sheet has added at least one step view. A missing sheet
        // or view counts as zero.
        waitOnMainFor("the timeline") { (tab.sheet(OrderTimelineBottomSheet::class.java)?.view?.findViewById<ViewGroup>(R.id.llSteps)?.childCount ?: 0) > 0 }
        val steps = tab.sheet(OrderTimelineBottomSheet::class.java)!!.requireView().findViewById<ViewGroup>(R.id.llSteps)
        // The first step must have text, and that text is also the failure message.
        assertTrue((steps.getChildAt(0) as TextView).text.toString(), (steps.getChildAt(0) as TextView).text.isNotEmpty())
    }

    /** An order the outlet delivers itself goes to the staff picked on the card's staff sheet. */
    @Test
    fun assigningTheOutletsOwnStaffFromTheCard() {
        val tab = openOrdersTab()
        // This order is delivered by the outlet itself, so its card offers the staff row.
        tab.card("9005").row("Assign delivery staff").performClick()
        fun staffList() = tab.sheet(AssignDeliveryStaffBottomSheet::class.java)?.view?.findViewById<RecyclerView>(R.id.rvDeliveryStaff)
        waitOnMainFor("the staff") { (staffList()?.adapter?.itemCount ?: 0) > 0 }
        // The staff list is laid out at 1080×800 px so its rows exist as TextViews that can be
        // matched by the start of their text.
        val list = staffList()!!.apply { measure(0, 0); layout(0, 0, 1080, 800) }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith("Irfan") }.performClick()
        tab.sheet(AssignDeliveryStaffBottomSheet::class.java)!!.requireView().findViewById<View>(R.id.btnPrimaryButton).performClick()
        val vm = OrdersVM.getInstance(tab.requireActivity())
        // The assignment is confirmed by the rider name on the order held in OrdersVM.
        waitOnMainFor("the staff assigned") { vm.getOrderById("9005")?.orderItemViewModel?.getRiderDetails()?.name == "Irfan" }
    }

    /**
     * Searches depth first for a TextView with exactly this text. runCatching swallows the
     * NoSuchElementException from each subtree without a match, and the return inside it leaves
     * findText at the first hit. If nothing matches, the exception is thrown to the caller.
     */
    private fun View.findText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).findText(text) } }
        throw NoSuchElementException(text)
    }
}
