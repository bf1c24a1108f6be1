package com.application.services.partner.support.ui

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A concern about an order's complaint ("raise-concern" link's sheet): its reasons, then the concern raised as a ticket. */
@RunWith(RobolectricTestRunner::class)
class RaiseConcernTest : SignedInSupportTest() {

    private fun open(orderId: String): Pair<FragmentActivity, RaiseConcernBottomSheet> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = RaiseConcernBottomSheet().apply { arguments = bundleOf("tabId" to orderId, "type" to "false", "position" to 0) }
        sheet.show(activity.supportFragmentManager, "RaiseConcernBottomSheet")
        activity.supportFragmentManager.executePendingTransactions()
        return activity to sheet
    }

    /** The picked reason and the text typed under it are raised; the ticket is told and the sheet closes. */
    @Test
    fun concernIsRaisedWithThePickedReason() {
        val (activity, sheet) = open("9004")
        val reasons = sheet.binding!!.rgReasons
        waitOnMainFor("the reasons") { reasons.childCount == 2 }
        reasons.getChildAt(1).performClick()
        reasons.getChildAt(1).findViewById<EditText>(com.application.services.partner.R.id.etDescription).setText("Photo shows the sealed pack")
        sheet.binding!!.btnPrimary.performClick()
        waitOnMainFor("the raised concern") { ShadowToast.getLatestToast() != null }
        assertEquals("Ticket T-701 raised successfully", ShadowToast.getTextOfLatestToast())
        waitOnMainFor("the sheet to close") { activity.supportFragmentManager.findFragmentByTag("RaiseConcernBottomSheet") == null }
    }

    /** A concern needs one of the reasons: without a pick it is refused and the sheet stays. */
    @Test
    fun concernWithoutAReasonIsRefused() {
        val (activity, sheet) = open("9004")
        waitOnMainFor("the reasons") { sheet.binding!!.rgReasons.childCount == 2 }
        sheet.binding!!.btnPrimary.performClick()
        waitOnMainFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals("Pick a reason for the concern", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, sheet.binding!!.progressBar.visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RaiseConcernBottomSheet") === sheet)
    }

    /** An order with no open complaint has nothing to raise a concern on: the reason is shown. */
    @Test
    fun orderWithoutComplaintIsReported() {
        val (_, sheet) = open("9001")
        waitOnMainFor("the failure") { ShadowToast.getLatestToast() != null }
        assertEquals("Order 9001 has no open complaint", ShadowToast.getTextOfLatestToast())
        assertEquals(0, sheet.binding!!.rgReasons.childCount)
    }
}
