/*
 * Exercises the account manager page and the support escalation screen inside a ScreenHost against
 * the signed-in server. host() builds a fresh resumed host. escalationScreen() opens the
 * escalation fragment in R.id.container and drains the main looper before handing it back. One
 * test walks from the manager page to the levels, one switches the session to user "2" and expects
 * no levels, and one escalates the same level twice: first for the ticket dialog, then for the
 * server's refusal.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.AccountManagerDetails
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account manager page and the support escalation it leads to, against the support backend. */
@RunWith(RobolectricTestRunner::class)
class EscalationTest : SignedInSupportTest() {

    private fun host() = Robolectric.buildActivity(ScreenHost::class.java).setup().get()

    /**
     * Reads the fragment back from the container rather than keeping the new instance, so the cast
     * also proves the transaction placed it there.
     */
    private fun escalationScreen(host: ScreenHost): SupportEscalationFragment {
        host.openFragment(SupportEscalationFragment.newInstance("test"))
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.findFragmentById(R.id.container) as SupportEscalationFragment
    }

    /** The manager's contacts come from the outlet; "unhappy" opens the escalation page, which loads its levels. */
    @Test
    fun accountManagerLeadsToTheEscalationLevels() {
        // Here the manager's details come from the saved Restaurant, so the name and phone
        // asserted below are the ones given in this call.
        AppPreferences.saveRestaurant(Restaurant(amDetails = AccountManagerDetails("7", "Asha", "9000000007", "asha@example.com")))
        // Set before the page opens, and the cardUnhappy tap below relies on it.
        AppLauncher.setRemoteConfigDefaults("is_unhappy_with_am_enabled" to true)
        val host = host()
        host.openFragment(AccountManagerFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        assertEquals("Asha", page.findViewById<TextView>(R.id.tvAmName).text.toString())
        assertEquals("9000000007", page.findViewById<TextView>(R.id.tvAmPhone).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llAmEmail).visibility)

        page.findViewById<View>(R.id.cardUnhappy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap replaces the container's fragment, so reading R.id.container again gives the
        // escalation page.
        val escalation = host.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(escalation is SupportEscalationFragment)
        val view = escalation!!.requireView()
        // Once the levels card is visible, the loader and the empty view must both be gone, so the
        // loaded state excludes the other two.
        waitOnMainFor("the escalation levels") { view.findViewById<View>(R.id.cardEscalatation).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.pbLoader).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ncv).visibility)
    }

    /** A user with no one to escalate to sees the empty page. */
    @Test
    fun noEscalationLevelsShowTheEmptyPage() {
        // Replaces the token stored by signIn with one for user "2". The host is built after this,
        // so the page loads as that user.
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val view = escalationScreen(host()).requireView()
        waitOnMainFor("the empty page") { view.findViewById<View>(R.id.ncv).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardEscalatation).visibility)
    }

    /** A level's row escalates: its letter raises its ticket once, the ticket is shown, and a second escalation of the level is refused. */
    @Test
    fun aLevelIsEscalatedOnce() {
        val screen = escalationScreen(host())
        val levels = screen.requireView().findViewById<RecyclerView>(R.id.rvPoc)
        // Local helper so both escalations go through the same steps and checks on the same
        // screen.
        fun escalate() {
            // The RecyclerView is measured and laid out by hand on every check, because rows only
            // exist once it has bounds. measure(0, 0) passes an UNSPECIFIED spec, and layout gives
            // it a 1080 by 1200 box.
            waitOnMainFor("the levels' rows") { levels.measure(0, 0); levels.layout(0, 0, 1080, 1200); levels.childCount > 0 }
            // the button drops a second tap within its debounce interval
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            levels.getChildAt(0).findViewById<View>(R.id.btnEscalate).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The sheet is found by tag in the screen's child fragment manager, and the !! fails
            // the test if the tap did not open it.
            val sheet = screen.childFragmentManager.findFragmentByTag("EscalateEmailBodyBottomSheet")!!.requireView()
            assertEquals("To: city.lead@example.com", sheet.findViewById<TextView>(R.id.tvTo).text.toString())
            val submit = sheet.findViewById<View>(R.id.btnSubmit)
            // Submit is disabled while both fields are empty and enabled once both hold text; a
            // single filled field is not checked.
            assertFalse(submit.isEnabled)
            sheet.findViewById<TextView>(R.id.txtReason).text = "No reply for a week"
            sheet.findViewById<TextView>(R.id.etConcern).text = "Payouts are late"
            assertTrue(submit.isEnabled)
            submit.performClick()
        }

        escalate()
        // The dialog appears only after the server answers, so it is waited for rather than
        // asserted at once.
        waitOnMainFor("the raised ticket") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Ticket T-701 raised successfully",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // Dismissed so that the final isShowing check concerns the second escalation alone.
        dialog.dismiss()

        escalate()
        // The snackbar sits in the activity's view tree, so it is looked up from the root view,
        // not the fragment's own view.
        waitOnMainFor("the refusal") { screen.requireView().rootView.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        // the refusal's text is the server's own; no second ticket is raised
        assertEquals("Already escalated as ticket T-701",
            screen.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
