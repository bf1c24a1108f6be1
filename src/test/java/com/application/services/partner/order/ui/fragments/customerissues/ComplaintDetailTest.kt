/*
 * Opens the home activity on the complaint-details link for order 9004, and waits for the
 * complaint page and then for its order card in the page's adapter. It taps the negative button to
 * open the reason sheet, checks a reason and submits. It then waits for the alert that shows the
 * server's message and for the page to leave the fragment manager. The sheet's views are reached
 * by child index, so the test depends on their order in the sheet: the radio group is second and
 * the submit button is fourth.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewrenderers.OrderCardData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The complaint-details link opens an order's complaint page with its order card; declining with a reason
 * settles the complaint without a refund. */
@RunWith(RobolectricTestRunner::class)
class ComplaintDetailTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after the test, even when an assertion fails
     * first.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun complaintLinkShowsTheOrderAndDeclineWithAReasonSettlesIt() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://complaint-details?tabId=9004").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the complaint page") { home.supportFragmentManager.fragments.any { it is ComplaintDetailFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is ComplaintDetailFragment } as ComplaintDetailFragment
        // The adapter is null until the page binds, and orEmpty lets the wait keep polling until
        // then instead of failing.
        waitOnMainFor("the order card") { page.adapter?.currentList.orEmpty().any { it is OrderCardData } }

        page.binding!!.btnNegative.performClick()
        // The reason sheet is a child of the page, so it is looked up in the page's child fragment
        // manager.
        waitOnMainFor("the reason sheet") { page.childFragmentManager.fragments.any { it is ReasonSelectionBottomSheet && it.view != null } }
        val sheet = page.childFragmentManager.fragments.first { it is ReasonSelectionBottomSheet }.requireView() as LinearLayout
        val submit = sheet.getChildAt(3) as Button
        // Submit starts disabled. Checking the radio button whose view id is 2 enables it.
        assertFalse(submit.isEnabled)
        (sheet.getChildAt(1) as RadioGroup).check(2)
        assertTrue(submit.isEnabled)
        submit.performClick()

        // The complaint is settled without a refund: the backend's alert shows and the page is left.
        waitOnMainFor("the backend's answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The text is read from the platform message view of the latest dialog, which is where the
        // dialog places its message.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Recorded: no refund: The customer's claim doesn't match the order", message)
        waitOnMainFor("the page left") { home.supportFragmentManager.fragments.none { it is ComplaintDetailFragment } }
    }
}
