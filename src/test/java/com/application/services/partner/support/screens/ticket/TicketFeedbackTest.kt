/*
 * Hosts TicketFeedbackFragment alone in a bare FragmentActivity, with three tags, a ticket id and
 * a vertical as its arguments. One test checks the cap of two picked tags, the submit button
 * becoming enabled, the "result_feedback_submitted" fragment result and the activity finishing.
 * The other sends feedback on ticket T-601 and expects a refusal toast, with the form still
 * visible and the activity left open.
 */
package com.application.services.partner.support.screens.ticket

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.model.responses.SupportFeedbackTag
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackFragment
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.application.services.partner.support.SignedInSupportTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A support ticket's tag feedback, sent to the support backend. */
@RunWith(RobolectricTestRunner::class)
class TicketFeedbackTest : SignedInSupportTest() {

    /**
     * Builds the tags from the list with ids counted from one, so "Slow reply" gets "1".
     */
    private fun open(ticketId: String): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tags = listOf("Slow reply", "Issue not solved", "Rude agent").mapIndexed { i, text -> SupportFeedbackTag("${i + 1}", text) }
        val fragment = TicketFeedbackFragment().apply {
            arguments = bundleOf(
                "support_tag_data" to WidgetTagsData(pageTitle = "Rate ticket $ticketId", tags = tags),
                "support_ticket_id" to ticketId,
                "support_ticket_vertical" to "payments",
            )
        }
        // commitNow attaches the fragment at once, so requireView can be called on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // Three children in tagsLayout mean every tag has been drawn as a chip.
        waitOnMainFor("the tags") { view.findViewById<FlexboxLayout>(R.id.tagsLayout).childCount == 3 }
        return activity to view
    }

    private fun tapTag(view: View, index: Int) {
        view.findViewById<FlexboxLayout>(R.id.tagsLayout).getChildAt(index).performClick()
        // Idling the main looper runs the work posted by the click, so the toast and the submit
        // button's state are current before any assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two tags are the most; the picked ones go to the backend and the screen closes with its result. */
    @Test
    fun pickedTagsAreSentAndTheScreenCloses() {
        val (activity, view) = open("T-501")
        assertEquals("Rate ticket T-501", view.findViewById<TextView>(R.id.pageTitle).text.toString())
        val submit = view.findViewById<View>(R.id.submitButton)
        // With no tag picked, submit starts disabled.
        assertFalse(submit.isEnabled)
        tapTag(view, 0)
        tapTag(view, 1)
        tapTag(view, 2)
        // The third tap exceeds the cap of two, so it raises the toast.
        assertEquals("You can pick up to 2 tags", ShadowToast.getTextOfLatestToast())
        assertTrue(submit.isEnabled)

        var submitted = false
        // The listener is registered before the click, so the flag flips when the fragment result
        // is set.
        activity.supportFragmentManager.setFragmentResultListener("result_feedback_submitted", activity) { _, _ -> submitted = true }
        submit.performClick()
        waitOnMainFor("the feedback to be sent") { submitted }
        assertTrue(activity.isFinishing)
    }

    /** Feedback on a ticket the user didn't raise is refused, and the form stays for another try. */
    @Test
    fun feedbackOnAnotherUsersTicketIsRefused() {
        val (activity, view) = open("T-601")
        tapTag(view, 0)
        view.findViewById<View>(R.id.submitButton).performClick()
        // The refusal comes back as a toast naming the ticket.
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "No ticket T-601" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.containerGroup).visibility)
        assertFalse(activity.isFinishing)
    }
}
