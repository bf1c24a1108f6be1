package com.application.services.partner.support.ui

import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.PageNavHostFragment
import com.application.services.partner.zmfeaturesupport.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The outlet's bank details ("update-bank-details" link): the account on record, or why there is none to show. */
@RunWith(RobolectricTestRunner::class)
class BankDetailsTest : SignedInSupportTest() {

    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        controller?.destroy()
    }

    private fun openPage(): Pair<TabbedMainActivity, BankDetailsFragment> {
        controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://update-bank-details").second)
            .setup()
        val home = controller!!.get()
        waitOnMainFor("the bank details page") { home.pages().any { it is BankDetailsFragment && it.view != null } }
        return home to home.pages().filterIsInstance<BankDetailsFragment>().single()
    }

    /** The home's pages, and those of the navigation hosts among them (the page comes in its graph's host). */
    private fun TabbedMainActivity.pages() = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun BankDetailsFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /** The outlet's account is shown with its number masked; "raise a request" raises a ticket under the account's category. */
    @Test
    fun outletsAccountIsShown() {
        val (_, page) = openPage()
        waitOnMainFor("the account") { page.text(R.id.tvAcNumber).text.isNotEmpty() }
        assertEquals("XXXXXXXXXX4321", page.text(R.id.tvAcNumber).text.toString())
        assertEquals("HDFC0001234", page.text(R.id.tvIfscCode).text.toString())
        assertEquals(View.VISIBLE, page.text(R.id.tvDownload).visibility)
        page.text(R.id.tvRaiseRequest).performClick()
        page.childFragmentManager.executePendingTransactions()
        val sheet = page.childFragmentManager.fragments.filterIsInstance<RaiseTicketBottomSheet>().single()
        assertEquals("Bank details change", sheet.arguments?.getString("support_issue"))
        // The request raised, the sheet closes and the page confirms it.
        sheet.binding!!.raiseTicketIssueInput.setText("New account at another bank")
        sheet.binding!!.raiseTicketActionButton.performClick()
        waitOnMainFor("the request raised") { !sheet.isAdded }
        waitOnMainFor("the confirmation") { ShadowToast.getTextOfLatestToast()?.toString()?.endsWith("raised successfully") == true }
    }

    /** An outlet paid out through its owner's account (error 1017) shows the server's reason with no action to take. */
    @Test
    fun outletWithoutItsOwnAccountShowsWhy() {
        AppPreferences.storeString("res_id", "202")
        val (_, page) = openPage()
        val ncv = page.requireView().findViewById<View>(R.id.ncv)
        waitOnMainFor("the reason") { ncv.allTexts().any { it.startsWith("Payouts of outlet 202 go to its owner's account") } }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.scrollViewParent).visibility)
        assert(ncv.allTexts().none { it == "Retry" }) { ncv.allTexts().toString() }
    }

    /** Any other refusal (here: an outlet the user has no access to) offers to contact support, which opens support. */
    @Test
    fun otherRefusalOffersSupport() {
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        AppPreferences.storeString("res_id", "202")
        val (home, page) = openPage()
        val ncv = page.requireView().findViewById<android.view.ViewGroup>(R.id.ncv)
        waitOnMainFor("the refusal") { ncv.visibility == View.VISIBLE && ncv.allTexts().any { it == "Retry" } }
        (0 until ncv.childCount).map { ncv.getChildAt(it) }.single { it is android.widget.Button }.performClick()
        waitOnMainFor("support") { home.supportFragmentManager.fragments.any { it is SupportFragment } }
    }

    /** The toolbar's back pops the page off its navigation graph, which takes its host off the home as well. */
    @Test
    fun toolbarBackLeavesThePage() {
        val (home, page) = openPage()
        val toolbar = page.requireView().findViewById<android.view.ViewGroup>(R.id.tbBankDetails)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        waitOnMainFor("the page to close") { home.pages().none { it is BankDetailsFragment || it is PageNavHostFragment } }
    }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is android.view.ViewGroup -> if (visibility == View.VISIBLE) (0 until childCount).flatMap { getChildAt(it).allTexts() } else emptyList()
        else -> emptyList()
    }
}
