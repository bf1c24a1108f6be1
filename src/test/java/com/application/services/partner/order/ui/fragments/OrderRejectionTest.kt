/*
 * Drives the home from a reject-order link into the rejection sheet and walks its reason steps.
 * openSheet builds the activity, stores its controller for the After hook, waits for the sheet's
 * view and returns both. tapButton advances the main looper before clicking. waitForRejection
 * waits first for the order's status in OrdersVM, then for the sheet to leave the fragment
 * manager. The same radio group holds the reasons, then the dish check boxes or return-time
 * options, so the tests re-read its children after each step.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.DateTimePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

/** The reject-order link opens the rejection sheet through the home; the outlet picks a reason and the order is rejected. */
@RunWith(RobolectricTestRunner::class)
class OrderRejectionTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity; it stays null if a test fails before building
     * one.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    private fun openSheet(orderId: String): Pair<TabbedMainActivity, View> {
        val link = "partner-app://reject-order?order_id=$orderId"
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { home = it }.get()
        // sheetOf returns null until the fragment is added, so the wait checks for a view before
        // the non-null assertion and requireView below.
        waitOnMainFor("the rejection sheet") { sheetOf(activity)?.view != null }
        return activity to sheetOf(activity)!!.requireView()
    }

    /**
     * Null when no rejection sheet is among the activity's fragments; waitForRejection relies on
     * that to see the sheet close.
     */
    private fun sheetOf(activity: TabbedMainActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is OrderRejectionFragment }

    /**
     * Reused on every step: it holds the reasons, then dish check boxes or return-time options,
     * and in one step a picker.
     */
    private fun View.reasons(): RadioGroup = findViewById(R.id.rgReasons)

    /** Taps the sheet's button (after the debounce interval). */
    private fun View.tapButton() {
        // Moves the main looper's clock on by one second, running anything posted within that time
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(R.id.btnRejectOrder).performClick()
    }

    private fun waitForRejection(activity: TabbedMainActivity) {
        // Each rejection test uses order 9001, so this reads that order from the shared view model
        // and passes only once its status is MERCHANT_REJECTED.
        waitOnMainFor("the rejection") { OrdersVM.get(activity).getOrderById("9001")?.status == OrderItem.MERCHANT_REJECTED }
        // Both waits are needed: the status change alone doesn't show the sheet was dismissed.
        waitOnMainFor("the sheet to close") { sheetOf(activity) == null }
    }

    @Test
    fun rejectLinkRejectsTheOrderForThePickedReason() {
        val (activity, sheet) = openSheet("9001")
        // The reasons arrive after the sheet's view, so the count is waited on; four means "Outlet
        // is closing soon" is included.
        waitOnMainFor("the reasons") { sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount == 4 }
        val reasons = (0 until 4).map { sheet.reasons().getChildAt(it) as RadioButton }
        assertEquals(listOf("Items out of stock", "Kitchen is full", "Outlet is closing soon", "Outlet is closed"), reasons.map { it.text.toString() })
        // No reason is picked yet, so the button starts disabled.
        assertFalse(sheet.findViewById<View>(R.id.btnRejectOrder).isEnabled)

        // Picks "Kitchen is full", which has no further step, so the next tap rejects the order.
        reasons[1].performClick()
        sheet.tapButton()
        waitForRejection(activity)
    }

    /** "Items out of stock" first asks which dishes; they are marked out of stock, then the order is rejected. */
    @Test
    fun outOfStockReasonMarksThePickedDishesFirst() {
        val (activity, sheet) = openSheet("9001")
        waitOnMainFor("the reasons") { sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount == 4 }
        (sheet.reasons().getChildAt(0) as RadioButton).performClick()
        // With "Items out of stock" picked, the tap moves the sheet to a dish step instead of
        // rejecting.
        sheet.tapButton()

        assertEquals("Which items are out of stock?", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The group now holds check boxes, one for each dish of the order.
        val dishes = (0 until sheet.reasons().childCount).map { sheet.reasons().getChildAt(it) as CheckBox }
        assertEquals(listOf("Paneer Tikka", "Butter Naan"), dishes.map { it.text.toString() })
        assertFalse(sheet.findViewById<View>(R.id.btnRejectOrder).isEnabled)
        // Checks "Butter Naan"; a single checked dish is enough for the next tap to reject.
        dishes[1].performClick()
        sheet.tapButton()
        waitForRejection(activity)
    }

    /** "Outlet is closed" asks when the outlet comes back online first; the order is rejected once one is picked. */
    @Test
    fun closedReasonAsksWhenTheOutletComesBack() {
        val (activity, sheet) = openSheet("9001")
        waitOnMainFor("the reasons") { sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount == 4 }
        (sheet.reasons().getChildAt(3) as RadioButton).performClick()
        // Index 3 is "Outlet is closed" in the four-reason list checked in the first test.
        sheet.tapButton()

        assertEquals("When will you come back online?", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        val options = (0 until sheet.reasons().childCount).map { sheet.reasons().getChildAt(it) as RadioButton }
        assertEquals(listOf("In 2 hours", "Tomorrow, same time", "Pick a date and time"), options.map { it.text.toString() })
        val button = sheet.findViewById<TextView>(R.id.btnRejectOrder)
        assertEquals("Confirm", button.text.toString())
        assertFalse(button.isEnabled)
        // Picks "In 2 hours", which needs no further input before the tap.
        options[0].performClick()
        sheet.tapButton()
        waitForRejection(activity)
    }

    /** "Pick a date and time" puts the date and time picker in the sheet, for the outlet to say when it comes back. */
    @Test
    fun pickADateAndTimeShowsThePicker() {
        val (_, sheet) = openSheet("9001")
        waitOnMainFor("the reasons") { sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount == 4 }
        (sheet.reasons().getChildAt(3) as RadioButton).performClick()
        sheet.tapButton()
        (sheet.reasons().getChildAt(2) as RadioButton).performClick()
        // The picker is added as a child of the same group, after the index-2 option "Pick a date
        // and time" is clicked.
        assertTrue((0 until sheet.reasons().childCount).any { sheet.reasons().getChildAt(it) is DateTimePicker })
    }

    /** "Outlet is closing soon" is offered only within the closing window before today's closing time. */
    @Test
    fun closingSoonIsHiddenAwayFromClosingTime() {
        // Minutes since midnight in local time; for example, 14:30 gives 14 * 60 + 30 = 870.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // The closing time never equals now: 00:00 unless it is exactly midnight, then 23:59. With
        // the zero-minute window set below, now is never within the window before closing.
        val end = if (now > 0) "00:00" else "23:59"
        val day = """[{"start": "00:00", "end": "$end"}]"""
        // Stores the same timing for all seven days as one JSON object keyed by day name, for
        // example {"sunday": [{"start": "00:00", "end": "00:00"}], ...}.
        AppPreferences.storeString("res_open_timings", listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
            .joinToString(",", "{", "}") { "\"$it\": $day" })
        AppPreferences.storeInt(0, "near_closing_time_in_minutes")

        val (_, sheet) = openSheet("9001")
        // Waits for any reasons rather than a count of four, because three are expected here.
        waitOnMainFor("the reasons") { (sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount ?: 0) > 0 }
        val reasons = (0 until sheet.reasons().childCount).map { (sheet.reasons().getChildAt(it) as RadioButton).text.toString() }
        assertEquals(listOf("Items out of stock", "Kitchen is full", "Outlet is closed"), reasons)
    }

    /** Only a new order can be rejected: for one being prepared the backend refuses, the sheet says so and offers no reason. */
    @Test
    fun anOrderBeingPreparedCantBeRejected() {
        // Order 9002 is the order the detail test shows as preparing.
        val (_, sheet) = openSheet("9002")
        waitOnMainFor("the refusal") { sheet.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        // The reason group is absent from the view, not just empty.
        assertEquals(null, sheet.findViewById<RadioGroup>(R.id.rgReasons))
    }
}
