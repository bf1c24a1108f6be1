/*
 * Opens the server-driven bottom sheet through deep links into the home activity, signed in
 * against a test server. signIn points the app at the server and stores the session and outlet.
 * openHome turns a link into the intent for the home activity and keeps its controller for
 * teardown. The sheet() extension polls until a GenericBottomSheetFragment has a non-empty title,
 * which the tests treat as loaded. One test prepares the outlet's state through the API before
 * opening the link; the other asks for an unknown sheet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The server sheet (deep link bottom-sheet): the outlet-status sheet, loaded for the link's outlet, and its actions. */
@RunWith(RobolectricTestRunner::class)
class GenericSheetTest {
    private val server = StubServer.start()

    /**
     * Held so stop() can destroy the home; null if a test fails before openHome runs.
     */
    private var home: org.robolectric.android.controller.ActivityController<TabbedMainActivity>? = null

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    private fun signIn() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        // The stored outlet is 101, while the links below name 202, so the sheet follows the
        // link's res_id.
        AppPreferences.storeString("res_id", "101")
    }

    private fun openHome(link: String): TabbedMainActivity {
        val (_, toHome) = AppLauncher.open(server, link)
        return Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
    }

    private fun TabbedMainActivity.sheet(): GenericBottomSheetFragment {
        var sheet: GenericBottomSheetFragment? = null
        // The title stays empty until the server's sheet arrives, so a non-empty title marks the
        // load.
        waitOnMainFor("the sheet") {
            sheet = supportFragmentManager.fragments.filterIsInstance<GenericBottomSheetFragment>().firstOrNull()
            sheet?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.isNotEmpty() == true
        }
        return sheet!!
    }

    @Test
    fun anOfflineOutletGoesOnlineFromItsStatusSheet() {
        signIn()
        // runBlocking waits until the API call returns, so outlet 202 is offline on the server
        // before the link is opened.
        runBlocking {
            RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant")
                .updateStatus("202", false, 0, "Kitchen is full", null, null)
        }
        val home = openHome("partner-app://bottom-sheet?view=outlet-status&res_id=202")
        val sheet = home.sheet()
        val view = sheet.requireView()
        assertEquals("Your outlet is offline", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Offline until you turn it on", view.findViewById<TextView>(R.id.bottomText).text.toString())

        view.findViewById<TextView>(R.id.btnPrimary).apply { assertEquals("Go online", text.toString()) }.performClick()
        // The sheet dismisses itself once the status change succeeds.
        waitOnMainFor("the sheet to close") { !sheet.isAdded }
        assertEquals("Your outlet is online", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSheetTheServerDoesNotKnowShowsItsRefusalAndNoPage() {
        signIn()
        val home = openHome("partner-app://bottom-sheet?view=no-such-sheet")
        // Any toast counts here, since the refusal text comes from the server.
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        // single() asserts exactly one sheet was added, even though its content never loaded.
        val view = home.supportFragmentManager.fragments.filterIsInstance<GenericBottomSheetFragment>().single().requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.pbLoader).visibility)
        // The title stays empty, so nothing from the refused sheet is shown.
        assertEquals("", view.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
