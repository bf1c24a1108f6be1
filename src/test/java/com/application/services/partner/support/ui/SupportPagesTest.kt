/*
 * Drives the support pages end to end under Robolectric. Each test opens the tabbed home activity
 * with a deep link built by AppLauncher against the stub server set up by SignedInSupportTest,
 * waits for the fragment that link routes to, and then checks what it renders or where its clicks
 * lead. Every test calls shown before it touches a page's bindings, because the pages fill
 * asynchronously. The allTexts and texts helpers flatten visible text for the assertions. Tests
 * that pick an outlet do so before the home is built, and each test destroys every controller it
 * opens.
 */
package com.application.services.partner.support.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** The support pages the home's links open: a help option's page, an option's list, the user's tickets, a ticket, the outlet's pages. */
@RunWith(RobolectricTestRunner::class)
class SupportPagesTest : SignedInSupportTest() {

    /**
     * AppLauncher.open returns a pair whose second element is the intent the activity starts with.
     * setup drives the activity through create, start and resume, so routing of the link begins at
     * once. A null link opens the plain home.
     */
    private fun home(link: String?) =
        Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()

    /**
     * Polls the main thread until some top-level fragment of type T has a view, then returns the
     * first T in the manager. Child fragments of a page are not searched, so sheets are looked up
     * through the page's childFragmentManager instead. The string only labels the wait.
     */
    private inline fun <reified T : Fragment> TabbedMainActivity.shown(what: String): T {
        waitOnMainFor(what) { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Only attached rows (childCount) are read, in row order. A row or subview that is not VISIBLE
     * adds nothing.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { getChildAt(it).allTexts() }

    /** An option link opens the option's page with what the backend says of it. */
    @Test
    fun optionLinkShowsTheOptionsAnswer() {
        // The option_id query parameter chooses which option page is loaded.
        val controller = home("partner-app://option?option_id=22")
        val page = controller.get().shown<SupportOptionDetailFragment>("the option page")
        // The answer arrives from the backend after the page shows, so the test waits for the
        // success title before asserting that the header is filled and the main container is
        // hidden.
        waitOnMainFor("the answer") { page.binding.optionDetailSuccessTitle.text.toString() == "Invoices are sent to your email" }
        assertEquals("Download invoices", page.headerBinding?.headerTitle?.text.toString())
        assertEquals(View.GONE, page.binding.optionDetailMainContainer.visibility)
        controller.destroy()
    }

    /** An option page's "was this helpful?" sends the answer as the option's feedback; the page then thanks the merchant. */
    @Test
    fun helpfulAnswerIsSentAsTheOptionsFeedback() {
        val controller = home("partner-app://option?option_id=30")
        val page = controller.get().shown<SupportOptionDetailFragment>("the option page")
        val widget = page.binding.optionDetailHelpfulWidget
        // The widget is empty until the option loads, so the test waits until its first visible
        // text is the question.
        waitOnMainFor("the question") { widget.allTexts().firstOrNull() == "Did this answer your question?" }
        // The click goes to the widget's second child.
        widget.getChildAt(1).performClick()
        // The expected thanks text is read from the feature module's resources, so the check
        // follows the app's own wording.
        waitOnMainFor("the thanks") { widget.allTexts().first() == page.getString(com.application.services.partner.zmfeaturesupport.R.string.thanks_for_feedback) }
        controller.destroy()
    }

    /**
     * A ticket option's page asks for the issue: its button works once something is typed and opens the ticket sheet.
     * The page shows the outlet's account manager; 202, which has none, gets no manager card.
     */
    @Test
    fun ticketOptionRaisesItsTicketOnceTheIssueIsTyped() {
        // The outlet is picked before the home is built, so the page loads 101's data, including
        // its account manager card.
        AppLauncher.pickOutlet(server, "101")
        val controller = home("partner-app://option?option_id=21")
        val page = controller.get().shown<SupportOptionDetailFragment>("the option page")
        val button = page.binding.optionDetailBottomActionButton
        waitOnMainFor("the ticket form") { page.binding.optionDetailRaiseTicketLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.binding.optionDetailAMCard.visibility)
        assertTrue("Kavya Menon" in page.binding.optionDetailAMCard.allTexts())
        assertEquals("Raise a ticket", button.text.toString())
        assertFalse(button.isEnabled)
        page.binding.optionDetailRaiseTicketIssueInput.setText("The settlement of 1 Dec is missing")
        assertTrue(button.isEnabled)
        button.performClick()
        // The ticket sheet is added under the page's child fragment manager, not the activity's.
        waitOnMainFor("the ticket sheet") { page.childFragmentManager.fragments.any { it is RaiseTicketBottomSheet } }
        controller.destroy()
        // Switching to 202 before the second home is built makes the second page load 202's data,
        // where the manager card must be GONE.
        AppLauncher.pickOutlet(server, "202")
        val other = home("partner-app://option?option_id=21")
        val unmanaged = other.get().shown<SupportOptionDetailFragment>("202's option page")
        waitOnMainFor("202's ticket form") { unmanaged.binding.optionDetailRaiseTicketLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, unmanaged.binding.optionDetailAMCard.visibility)
        other.destroy()
    }

    /** A ticket raised on the sheet with a picked file carries the uploaded file's link, which its thread shows. */
    @Test
    fun ticketRaisedWithAFileCarriesTheUploadedFilesLink() {
        AppLauncher.pickOutlet(server, "101")
        val controller = home("partner-app://option?option_id=21")
        val page = controller.get().shown<SupportOptionDetailFragment>("the option page")
        waitOnMainFor("the ticket form") { page.binding.optionDetailRaiseTicketLayout.visibility == View.VISIBLE }
        page.binding.optionDetailRaiseTicketIssueInput.setText("The settlement of 1 Dec is missing")
        page.binding.optionDetailBottomActionButton.performClick()
        // The wait also requires the sheet's view, because its binding is used right below.
        waitOnMainFor("the ticket sheet") { page.childFragmentManager.fragments.any { it is RaiseTicketBottomSheet && it.view != null } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<RaiseTicketBottomSheet>().first()
        val viewModel = sheet.viewModel
        // Writes a 16-byte file to the cache and turns it into a content URI through the app's
        // FileProvider authority. getUriForFile throws if that authority or path is not configured
        // for the app.
        val file = FileProvider.getUriForFile(AppLauncher.app, "com.application.services.partner.provider", java.io.File(AppLauncher.app.cacheDir, "statement.pdf").apply { writeBytes(ByteArray(16)) })
        // Registering a supplier makes the Robolectric content resolver return 16 bytes whenever
        // the sheet opens this URI.
        shadowOf(AppLauncher.app.contentResolver).registerInputStreamSupplier(file) { ByteArrayInputStream(ByteArray(16)) }
        // Hands the view model's picker callback a RESULT_OK result carrying the URI as data, as
        // the system picker would.
        viewModel.resultCallback.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(file)))
        sheet.binding!!.raiseTicketIssueInput.setText("Settlement of 1 Dec missing")
        sheet.binding!!.raiseTicketActionButton.performClick()
        waitOnMainFor("the raised ticket") { viewModel.feedbackEvent.value?.status == Resource.ResourceStatus.SUCCESS }
        controller.destroy()
        val ticket = home("partner-app://ticket-detail?ticketId=${viewModel.feedbackEvent.value!!.data}")
        val detail = ticket.get().shown<SalesforceTicketDetailFragment>("the ticket page")
        // The thread must show an attachment line that holds both an http link and the file's
        // name. This shows that the uploaded file's link was sent with the ticket.
        waitOnMainFor("the attachment's link") { detail.view!!.allTexts().any { "Attachment: http" in it && "statement.pdf" in it } }
        ticket.destroy()
    }

    /** An option-list link lists the options under the option, each opening its own page. */
    @Test
    fun optionListLinkListsTheOptionsUnderIt() {
        val controller = home("partner-app://option-list?option_id=20")
        val list = controller.get().shown<NewSupportFragment>("the option list")
        val rv = list.fragmentBinding.recyclerView
        // Option 20 is expected to list exactly two options.
        waitOnMainFor("the options") { rv.childCount == 2 }
        assertEquals(listOf("Settlement not received", "Download invoices"), rv.texts())
        // Clicking the second row, "Download invoices", must open a page whose option_id argument
        // is "22". That is the same option as the page in the first test.
        rv.getChildAt(1).performClick()
        val page = controller.get().shown<SupportOptionDetailFragment>("the option's page")
        assertEquals("22", page.requireArguments().getString("option_id"))
        controller.destroy()
    }

    /** The tickets link lists the user's tickets; a ticket opens its page with the thread. */
    @Test
    fun ticketsLinkListsTheUsersTicketsAndOpensOne() {
        val controller = home("partner-app://support-tickets")
        val list = controller.get().shown<SalesforceTicketsListFragment>("the tickets list")
        val rv = list.binding!!.rvAllOrders
        // Two tickets are expected; only one of their texts is checked.
        waitOnMainFor("the tickets") { rv.childCount == 2 }
        assertTrue(rv.texts().any { it.contains("Payout for last week not received") })
        // The first row opens its ticket, whose thread is waited on by one reply text.
        rv.getChildAt(0).performClick()
        val ticket = controller.get().shown<SalesforceTicketDetailFragment>("the ticket page")
        waitOnMainFor("the thread") { ticket.view!!.allTexts().any { it.contains("We are checking this with the bank") } }
        controller.destroy()
    }

    /** A ticket link opens that ticket's page with its thread. */
    @Test
    fun ticketLinkOpensTheTicket() {
        // The ticketId query parameter chooses which ticket page is loaded.
        val controller = home("partner-app://ticket-detail?ticketId=T-501")
        val ticket = controller.get().shown<SalesforceTicketDetailFragment>("the ticket page")
        waitOnMainFor("the thread") { ticket.view!!.allTexts().any { it.contains("We replaced the photo") } }
        controller.destroy()
    }

    /** An order's issue opens the order help option on that order; a reason picked opens the reject-order sheet for it. */
    @Test
    fun anOrdersIssueOffersTheReasonsAndAReasonOpensTheRejectSheet() {
        // The support config: nothing in the app writes it (README), so the test stores it.
        AppPreferences.storeString("salesforce_chat_sdk", """{"order_support_option_id":"40"}""")
        // The home opens without a link. The order issue is raised directly through
        // onOrderIssueSelected, for order 9001 from the "order_card" source. The stored config
        // names option 40 for order help.
        val controller = home(null)
        controller.get().onOrderIssueSelected(SupportOrderIssueDetail(orderId = "9001", orderNumber = "9001"), "order_card")
        val page = controller.get().shown<SupportOptionDetailFragment>("the order help option")
        val rv = page.binding.optionDetailRV
        waitOnMainFor("the reasons") { rv.childCount == 2 }
        // The reasons are listed in backend order. Clicking the second one must open the reject
        // sheet.
        assertEquals(listOf("Items out of stock", "Kitchen is full"), rv.texts())
        rv.getChildAt(1).performClick()
        waitOnMainFor("the reject sheet") { page.childFragmentManager.fragments.any { it is SupportRejectOrderBottomSheet } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<SupportRejectOrderBottomSheet>().single()
        assertEquals("9001", sheet.requireArguments().getString("support_order_id"))
        // The sheet's arguments carry the order and the picked reason's rejection id, which is 2
        // for this second row.
        assertEquals(2, sheet.requireArguments().getInt("support_rejection_id"))
        controller.destroy()
    }

    /**
     * The help centre's live-order issue lists the outlet's live orders; an order opens the order help option on that
     * order, whose reason opens the reject-order sheet for it. An order no longer live is refused.
     */
    @Test
    fun liveOrderIssueOpensTheOrderHelpOptionOnTheOrder() {
        val controller = home("partner-app://support")
        // The options layout comes from the main app's R, not the feature module's.
        val options = controller.get().shown<SupportFragment>("the help centre").requireView()
            .findViewById<LinearLayout>(com.application.services.partner.R.id.supportOptions)
        // Waits until a visible option starts with the text, then clicks the first child whose
        // text has that prefix. Each child is cast to TextView, so a child of any other type would
        // throw.
        fun tap(text: String) {
            waitOnMainFor(text) { options.allTexts().any { it.startsWith(text) } }
            (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick()
        }
        tap("Issue with a live order")
        // The second tap searches the same layout, which after the first tap lists the outlet's
        // live orders.
        tap("Order 9001")
        val page = controller.get().shown<SupportOptionDetailFragment>("the order help option")
        // The page opened from the order row is bound to order 9001.
        assertEquals("9001", page.orderId)
        val rv = page.binding.optionDetailRV
        waitOnMainFor("the reasons") { rv.childCount == 2 }
        rv.getChildAt(1).performClick()
        waitOnMainFor("the reject sheet") { page.childFragmentManager.fragments.any { it is SupportRejectOrderBottomSheet } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<SupportRejectOrderBottomSheet>().single()
        assertEquals("9001", sheet.requireArguments().getString("support_order_id"))
        controller.destroy()

        // This option id carries order 9004. The page still opens, but the refusal comes only as a
        // toast.
        val delivered = home("partner-app://option?option_id=10-9004")
        delivered.get().shown<SupportOptionDetailFragment>("the option page")
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Order 9004 is no longer live" }
        delivered.destroy()
    }

    /** The outlet pages the home's support links open show what the backend has on the outlet. */
    @Test
    fun outletSupportLinksShowTheOutletsPages() {
        // A local function cannot be inline with a reified type, so the page type is passed as a
        // Class and matched with isInstance.
        fun opens(link: String, page: Class<out Fragment>, vararg texts: String) {
            val controller = home(link)
            val home = controller.get()
            waitOnMainFor("the page of $link") { home.supportFragmentManager.fragments.any { page.isInstance(it) && it.view != null } }
            val view = home.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView()
            // Every given text must be contained in some visible text of the page; a partial match
            // is enough.
            waitOnMainFor("${texts.toList()} on $link") { texts.all { text -> view.allTexts().any { it.contains(text) } } }
            // Each home is destroyed before the next link opens a new one.
            controller.destroy()
        }
        // Each call pairs a link with the fragment it must reach and the texts that page must
        // show.
        opens("partner-app://update_fssai", FSSAIDetailsFragment::class.java, "Licence number")
        opens("partner-app://why-res-offline", ResOfflineFragment::class.java, "Why is my outlet offline?", "2 orders were not accepted in time")
        opens("partner-app://update-kitchen-audit-report", KitchenAuditReportUpdateFragment::class.java,
            "Upload your kitchen hygiene audit report")
    }

    /**
     * Walks the tree depth-first in child order and stops at any view that is not VISIBLE, so
     * hidden subtrees give nothing. Buttons are TextViews, so their labels count too.
     */
    private fun View.allTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
