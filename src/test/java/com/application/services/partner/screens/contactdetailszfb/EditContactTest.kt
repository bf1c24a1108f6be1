/*
 * Edits contact details from the home through the newer and the legacy contact links, and checks
 * the contact page after saving. It also covers the legacy email verification page. editFrom signs
 * in as user 1 of outlet 101, opens the home on a link, waits for the page to show the server's
 * name and taps its edit button. Each test then fills the edit page, saves and waits for the
 * contact page to show the new value. The controller field lets the after-hook destroy the home
 * before it stops the server.
 */
package com.application.services.partner.screens.contactdetailszfb

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The contact pages' edit (links contact-details-v2 and contact-details, their edit button): a new name saved at the server shows on the page. */
@RunWith(RobolectricTestRunner::class)
class EditContactTest {
    private val server = StubServer.start()
    /**
     * The home built by editFrom; it stays null if a test fails before building it.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    /** Signs in, opens [link]'s contact page from the home and taps its edit button; the page as it is now. */
    private fun editFrom(link: String, page: (TabbedMainActivity) -> ContactDetailsFragment?): TabbedMainActivity {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // Session and outlet are stored first, so the home opens signed in.
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { home = it }.get()
        // page finds the contact page in the home; the edit button is tapped only after the
        // server's name shows.
        waitOnMainFor("the user's details") { page(activity)?.binding?.contactName?.text == "Asha Rao" }
        page(activity)!!.binding!!.contactEdit.performClick()
        return activity
    }

    @Test
    fun aNameSavedOnTheEditPageShowsOnTheContactPage() {
        // A local function, so it can be passed by reference to editFrom and reused for the final
        // check.
        fun page(activity: TabbedMainActivity) = activity.allFragments().filterIsInstance<ManageContactDetailsFragment>().firstOrNull()
        val activity = editFrom("partner-app://contact-details-v2", ::page)
        var edit: ZFBEditContactDetailsFragment? = null
        // Assigned inside the wait, so the edit page found there is used afterwards.
        waitOnMainFor("the edit page") { edit = activity.allFragments().filterIsInstance<ZFBEditContactDetailsFragment>().firstOrNull(); edit?.binding != null }
        edit!!.binding!!.etName.editText.setText("Asha R")
        edit!!.binding!!.btnSave.performClick()
        // The view model's user data changing confirms the save before going back.
        waitOnMainFor("the name saved") { edit!!.viewModel?.userData?.name == "Asha R" }
        // Going back returns to the contact page, which must then show the new name.
        activity.onBackPressedDispatcher.onBackPressed()
        waitOnMainFor("the page with the new name") { page(activity)?.binding?.contactName?.text == "Asha R" }
    }

    /** The legacy edit page's text field of row [row] (0 name, 1 phone, 2 email), once the page shows it. */
    private fun legacyField(activity: TabbedMainActivity, row: Int): EditText {
        // Assigned inside the wait, so the laid-out list is used after it.
        var rows: RecyclerView? = null
        waitOnMainFor("the edit page's fields") {
            rows = activity.allFragments().filterIsInstance<EditContactDetailsFragment>().firstOrNull()?.view?.findViewById(R.id.editContactDetailsRV)
            // Each poll measures the list with an unspecified size and lays it out at 1080 by 1600
            // so its rows become children; the poll ends once the asked row exists.
            rows?.run { measure(0, 0); layout(0, 0, 1080, 1600); getChildAt(row) != null } == true
        }
        // Depth-first search of a view tree: returns the view itself if it is an EditText,
        // otherwise the first match among a group's children, or null.
        fun EditText(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { EditText(g.getChildAt(it)) } }
        // The row's field is focused before it is returned to be filled.
        return EditText(rows!!.getChildAt(row))!!.apply { requestFocus() }
    }

    /**
     * The legacy contact page in the home, or null before it appears.
     */
    private fun legacyPage(activity: TabbedMainActivity) = activity.allFragments().filterIsInstance<ContactDetailsFragment>().firstOrNull()

    @Test
    fun aNameSavedOnTheLegacyEditPageShowsOnTheContactPage() {
        val activity = editFrom("partner-app://contact-details", ::legacyPage)
        legacyField(activity, 0).setText("Asha R")
        // The legacy save button is found by id in the whole activity.
        activity.findViewById<View>(R.id.editContactDetailSave).performClick()
        waitOnMainFor("the page with the new name") { legacyPage(activity)?.binding?.contactName?.text == "Asha R" }
    }

    /** A new email saved on the legacy page is to be verified: its page can send the link again, and done closes the edit. */
    @Test
    fun aNewEmailOpensItsVerificationPage() {
        val activity = editFrom("partner-app://contact-details", ::legacyPage)
        // Row 2 is the email field.
        legacyField(activity, 2).setText("asha.rao@example.com")
        activity.findViewById<View>(R.id.editContactDetailSave).performClick()
        var verify: VerifyContactDetailsFragment? = null
        // Saving a new email opens the verification page, which is assigned inside the wait for
        // later use.
        waitOnMainFor("the verification page") { verify = activity.allFragments().filterIsInstance<VerifyContactDetailsFragment>().firstOrNull(); verify?.view != null }
        // The subtitle names the email just saved.
        assertEquals("We sent a link to asha.rao@example.com", verify!!.requireView().findViewById<TextView>(R.id.verifyEmailSubtitle).text.toString())
        verify!!.requireView().findViewById<View>(R.id.verifyEmailResendButton).performClick()
        // The resend tap is confirmed by the toast it shows.
        waitOnMainFor("the link sent again") { ShadowToast.getTextOfLatestToast() == "Verification email sent" }
        verify!!.requireView().findViewById<View>(R.id.verifyEmailActionButton).performClick()
        // The action button closes the edit, and the contact page then shows the new email.
        waitOnMainFor("the contact page with the new email") { legacyPage(activity)?.binding?.contactEmail?.text == "asha.rao@example.com" }
    }
}
