/*
 * Reaches RaiseTicketBottomSheet the way a user does: it adds SupportFragment to an activity and
 * taps two option rows by their text, then drives the sheet through its binding. openSheet()
 * returns the help centre and the sheet together, because the sheet lives in the help centre's
 * child fragment manager and the closing checks look there. Results arrive as toasts, so
 * ShadowToast is read and reset between raises. The first test then opens the ticket list by deep
 * link in a TabbedMainActivity to find the new ticket.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SupportFragment
import com.elsavo.app.v2.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A ticket raised from the help centre's ticket option, through the raise-ticket sheet. */
@RunWith(RobolectricTestRunner::class)
class RaiseTicketTest : SignedInSupportTest() {

    /** Opens the help centre, then "Payments and settlements", then its ticket option's sheet. */
    private fun openSheet(): Pair<SupportFragment, RaiseTicketBottomSheet> {
        // Each call builds a fresh activity, so the refusal test's second openSheet gets a
        // separate help centre while the server still holds the first ticket.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val support = SupportFragment()
        // commitNow runs the transaction at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, support).commitNow()
        val options = support.requireView().findViewById<LinearLayout>(R.id.supportOptions)
        fun tap(title: String) {
            // Each tap waits for its row to appear. Every child is cast to TextView, so a child of
            // another type would throw.
            waitOnMainFor("option $title") { (0 until options.childCount).any { (options.getChildAt(it) as TextView).text == title } }
            (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == title }.performClick()
        }
        tap("Payments and settlements")
        // The second option is looked up in the same supportOptions container, now showing the
        // list the first tap led to.
        tap("Settlement not received")
        // The wait also requires the sheet's view, because its binding is read right after.
        waitOnMainFor("the raise-ticket sheet") { support.childFragmentManager.findFragmentByTag("RaiseTicketBottomSheet")?.view != null }
        return support to support.childFragmentManager.findFragmentByTag("RaiseTicketBottomSheet") as RaiseTicketBottomSheet
    }

    /**
     * Checks that the action button is disabled while the issue is empty and enabled once text is
     * set, then sends.
     */
    private fun RaiseTicketBottomSheet.raise(text: String) {
        val binding = binding!!
        assertFalse(binding.raiseTicketActionButton.isEnabled)
        binding.raiseTicketIssueInput.setText(text)
        assertTrue(binding.raiseTicketActionButton.isEnabled)
        binding.raiseTicketActionButton.performClick()
    }

    /** The typed issue becomes a ticket: the help centre tells its id, the sheet closes, and the ticket heads the user's tickets (link support-tickets) and opens. */
    @Test
    fun ticketIsRaisedFromTheHelpOption() {
        val (support, sheet) = openSheet()
        assertEquals("Settlement not received", sheet.binding!!.raiseTicketToolbarTitle.text.toString())
        sheet.raise("Last week's payout is missing")
        waitOnMainFor("the raised ticket") { ShadowToast.getLatestToast() != null }
        assertEquals("Ticket T-701 raised successfully", ShadowToast.getTextOfLatestToast())
        waitOnMainFor("the sheet to close") { support.childFragmentManager.findFragmentByTag("RaiseTicketBottomSheet") == null }

        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://support-tickets").second).setup()
        // The list is taken as bound only once it has three rows; the first row is checked for the
        // new ticket next.
        waitOnMainFor("the tickets") { home.get().allFragments().any { it is SalesforceTicketsListFragment && it.binding?.rvAllOrders?.childCount == 3 } }
        val rows = home.get().allFragments().filterIsInstance<SalesforceTicketsListFragment>().first().binding!!.rvAllOrders
        // This is a contains check, so the ticket id may sit inside a longer label.
        assertTrue(rows.getChildAt(0).texts().any { "T-701" in it })
        rows.getChildAt(0).performClick()
        waitOnMainFor("the ticket's thread") {
            // The detail page must show the issue typed in the sheet, which ties the opened thread
            // to this ticket.
            home.get().allFragments().any { it is SalesforceTicketDetailFragment && it.view?.texts()?.contains("Last week's payout is missing") == true }
        }
        home.destroy()
    }

    /** A second ticket on an issue still open is refused: the reason is shown and the sheet stays to send again. */
    @Test
    fun secondTicketOnAnOpenIssueIsRefused() {
        openSheet().second.raise("Payout missing")
        waitOnMainFor("the first ticket") { ShadowToast.getLatestToast() != null }
        // Reset so the wait below ends only on the second raise's toast.
        ShadowToast.reset()
        val (support, sheet) = openSheet()
        sheet.raise("Payout still missing")
        waitOnMainFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals("Ticket T-701 is already open for this issue", ShadowToast.getTextOfLatestToast())
        // === checks that the very same sheet instance is still attached, not a reopened one.
        assertTrue(support.childFragmentManager.findFragmentByTag("RaiseTicketBottomSheet") === sheet)
        // The button stays enabled after the refusal, so the same text can be sent again.
        assertTrue(sheet.binding!!.raiseTicketActionButton.isEnabled)
    }

    /** The file picked in the picker is named with the ticket, and removing it hides it again. */
    @Test
    fun pickedAttachmentIsShownAndRemoved() {
        val (support, sheet) = openSheet()
        val binding = sheet.binding!!
        binding.raiseTicketAttachmentAction.performClick()
        val host = shadowOf(support.requireActivity())
        // The attachment tap starts a picker for a result, which is answered below with a chosen
        // file's Uri.
        val picker = host.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        host.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/payout-slip.pdf")))
        waitOnMainFor("the attachment") { binding.raiseTicketAttachmentName.visibility == View.VISIBLE }
        // The shown name is the last path segment of the returned Uri.
        assertEquals("payout-slip.pdf", binding.raiseTicketAttachmentName.text.toString())
        binding.raiseTicketAttachmentDeleteAction.performClick()
        // Removal uses INVISIBLE, not GONE, for both the name and its delete action.
        waitOnMainFor("the attachment removed") { binding.raiseTicketAttachmentName.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, binding.raiseTicketAttachmentDeleteAction.visibility)
    }
}
