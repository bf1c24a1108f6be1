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
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The reject-order link opens the rejection sheet through the home; the outlet picks a reason and the order is rejected. */
@RunWith(RobolectricTestRunner::class)
class OrderRejectionTest : SignedInSupportTest() {
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    private fun openSheet(orderId: String): Pair<TabbedMainActivity, View> {
        val link = "partner-app://reject-order?order_id=$orderId"
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { home = it }.get()
        waitOnMainFor("the rejection sheet") { sheetOf(activity)?.view != null }
        return activity to sheetOf(activity)!!.requireView()
    }

    private fun sheetOf(activity: TabbedMainActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is OrderRejectionFragment }

    private fun View.reasons(): RadioGroup = findViewById(R.id.rgReasons)

    /** Taps the sheet's button (after the debounce interval). */
    private fun View.tapButton() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(R.id.btnRejectOrder).performClick()
    }

    private fun waitForRejection(activity: TabbedMainActivity) {
        waitOnMainFor("the rejection") { OrdersVM.get(activity).getOrderById("9001")?.status == OrderItem.MERCHANT_REJECTED }
        waitOnMainFor("the sheet to close") { sheetOf(activity) == null }
    }

    @Test
    fun rejectLinkRejectsTheOrderForThePickedReason() {
        val (activity, sheet) = openSheet("9001")
        waitOnMainFor("the reasons") { sheet.findViewById<RadioGroup>(R.id.rgReasons)?.childCount == 4 }
        val reasons = (0 until 4).map { sheet.reasons().getChildAt(it) as RadioButton }
        assertEquals(listOf("Items out of stock", "Kitchen is full", "Outlet is closing soon", "Outlet is closed"), reasons.map { it.text.toString() })
        assertFalse(sheet.findViewById<View>(R.id.btnRejectOrder).isEnabled)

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
        sheet.tapButton()

        assertEquals("Which items are out of stock?", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        val dishes = (0 until sheet.reasons().childCount).map { sheet.reasons().getChildAt(it) as CheckBox }
        assertEquals(listOf("Paneer Tikka", "Butter Naan"), dishes.map { it.text.toString() })
        assertFalse(sheet.findViewById<View>(R.id.btnRejectOrder).isEnabled)
        dishes[1].performClick()
        sheet.tapButton()
        waitForRejection(activity)
    }

    /** Only a new order can be rejected: for one being prepared the backend refuses, the sheet says so and offers no reason. */
    @Test
    fun anOrderBeingPreparedCantBeRejected() {
        val (_, sheet) = openSheet("9002")
        waitOnMainFor("the refusal") { sheet.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        assertEquals(null, sheet.findViewById<RadioGroup>(R.id.rgReasons))
    }
}
