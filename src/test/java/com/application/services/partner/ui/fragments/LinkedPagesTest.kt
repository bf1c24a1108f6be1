/*
 * Opens pages as the home's links and tabs reach them, inside a Robolectric TabbedMainActivity
 * backed by a per-test StubServer. Each test checks what the page shows and, where the page
 * changes something, the server's record as a direct HTTP call reads it. open signs in, builds the
 * home from the intent that AppLauncher.open returns for a link, and searches the whole fragment
 * tree until a page of the wanted type has a view. call uses the same token, so a test can set
 * server state before a page opens or confirm afterwards what the page changed. The activity
 * controllers are kept in fields so the After hook can destroy them.
 */
package com.application.services.partner.ui.fragments

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.DoomsDayFragment
import com.application.services.partner.R
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Pages as the home's links and tabs open them: downtime, survey, rush mode, customer-info unregister, supplies, POS menu. */
@RunWith(RobolectricTestRunner::class)
class LinkedPagesTest {
    private val server = StubServer.start()
    /**
     * Null unless a test built a home; open overwrites this field, so only the latest home is
     * destroyed in stop.
     */
    private var home: ActivityController<TabbedMainActivity>? = null
    private var host: ActivityController<ScreenHost>? = null
    /**
     * Set by signIn and read by call; calling call before signIn in a test throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /** The pages observe app-wide streams (the network's state): their hosts leave them before another test runs. */
    @After
    fun stop() {
        home?.destroy()
        host?.destroy()
        server.stop()
    }

    private fun signIn() {
        token = server.sessions.issue("1")
        AppPreferences.storeString("access_token", token)
        // Outlet 101 is the res_id that every server path in these tests names.
        AppPreferences.storeString("res_id", "101")
    }

    /** Opens the home signed in with [link] and returns the page of type [T] it shows, once its view is up. */
    private inline fun <reified T : Fragment> open(link: String): T {
        signIn()
        // Only the intent that opens the home is used; the first value is ignored.
        val (_, toHome) = AppLauncher.open(server, link)
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        var page: T? = null
        // The search is repeated on each poll because some pages live in child managers. A match
        // counts only once its view exists, so callers can use requireView safely.
        waitOnMainFor("the page") { page = all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull(); page?.view != null }
        return page!!
    }

    /**
     * Depth-first: each fragment comes first, followed by everything under its child manager.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Collects the text of every TextView below the view in child order; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call to the stand-in as another device of the same user makes it. */
    private fun call(path: String, post: Boolean = false): String = OkHttpClient().newCall(
        Request.Builder().url(server.url + path).header(StubServer.ACCESS_TOKEN_HEADER, token)
            .apply { if (post) post(ByteArray(0).toRequestBody()) }.build()
    ).execute().use { it.body!!.string() }

    @Test
    fun downtimeShowsTheConfiguredPageOrTheFixedMessage() {
        AppLauncher.setRemoteConfigDefaults("dooms_day_config" to """{"state":2,"title":"Back at 6 pm"}""")
        var page = open<DoomsDayFragment>("partner-app://doomsday")
        waitOnMainFor("the configured page") { "Back at 6 pm" in texts(page.requireView()) }
        // The first home is destroyed here because the next open replaces the home field, and stop
        // would destroy only the second one.
        home!!.destroy()

        // With an empty config the page shows its fixed downtime text instead of a configured
        // title.
        AppLauncher.setRemoteConfigDefaults("dooms_day_config" to "")
        page = open("partner-app://doomsday")
        waitOnMainFor("the fixed message") { "We are facing a downtime. Please check back shortly" in texts(page.requireView()) }
    }

    @Test
    fun theSurveyShowsItsOptionsAndAnAnswerClosesItWithTheServersThanks() {
        val sheet = open<SurveyBottomSheetFragment>("partner-app://survey?survey_id=cs-7")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // Measuring and laying out on every poll makes the list create its child views. Three
        // children means all options are bound, and child 1 is "Easy".
        waitOnMainFor("the options") { list.measure(0, 0); list.layout(0, 0, 1080, 1600); list.childCount == 3 }
        assertEquals("Quick question", (sheet.footerBinding!!.titleText as TextView).text.toString())
        assertEquals("Easy", (list.getChildAt(1) as TextView).text.toString())

        list.getChildAt(1).performClick()
        waitOnMainFor("the thanks") { ShadowToast.getTextOfLatestToast() == "Thanks for telling us" }
        waitOnMainFor("the sheet to close") { !sheet.isAdded }
    }

    @Test
    fun aSurveyTheServerDoesNotKnowShowsTheRetryView() {
        val sheet = open<SurveyBottomSheetFragment>("partner-app://survey?survey_id=cs-404")
        // The server does not know survey cs-404, so the sheet ends up showing its no-content
        // view.
        waitOnMainFor("the retry view") { sheet.binding!!.noContentView.visibility == View.VISIBLE }
    }

    @Test
    fun rushModeTurnsOnWithThePickedPrepTime() {
        // Starting with the local flag off makes the rush-mode link open the activation page; the
        // next test starts with it on and gets the deactivate sheet.
        AppPreferences.storeBoolean("res_rush_hour_active", false)
        val page = open<RushModeActivationFragment>("partner-app://rush-mode")
        val options = page.requireView().findViewById<RadioGroup>(R.id.rgOptions)
        waitOnMainFor("the options") { options.childCount == 3 }
        (options.getChildAt(1) as RadioButton).isChecked = true
        // Child 1, the second of the three options, is checked before confirming; the test then
        // expects both the local flag and the server's record to be on.
        page.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitOnMainFor("rush mode on") { ShadowToast.getTextOfLatestToast() == "Rush mode is on" }
        assertTrue(AppPreferences.isResRushHourActive())
        assertTrue(""""is_active":true""" in call("merchant-app/rush-mode?res_id=101"))
    }

    /** With rush mode on, the link opens the sheet that turns it off; the app then keeps it off (what the link opens next). */
    @Test
    fun theDeactivateSheetTurnsRushModeOff() {
        signIn()
        // Rush mode is turned on at the server, with option 20, and in the app's preferences, so
        // both agree before the sheet opens.
        call("merchant-app/rush-mode?res_id=101&active=true&option=20", post = true)
        AppPreferences.storeBoolean("res_rush_hour_active", true)
        val sheet = open<RushModeDeactivateBottomSheet>("partner-app://rush-mode")
        val button = sheet.rootBinding!!.headerLayout as TextView
        // The click is only meaningful once the button is enabled and shows its label.
        waitOnMainFor("the sheet's button") { button.isEnabled && button.text.toString() == "Turn off rush mode" }
        button.performClick()
        // The server is polled repeatedly because the sheet's request completes after the click
        // returns.
        waitOnMainFor("rush mode off") { """"is_active":false""" in call("merchant-app/rush-mode?res_id=101") }
        waitOnMainFor("the app to know") { !AppPreferences.isResRushHourActive() }
    }

    @Test
    fun theUnregisterSheetStopsCustomerInfoAccess() {
        signIn()
        // The outlet is registered first so the sheet has something to undo; afterwards the server
        // offers "Register" again.
        call("merchant-app/customer-info-access/register?res_id=101", post = true)
        val sheet = open<DisableCustomerInfoBottomSheet>("partner-app://cx-info-unregister")
        sheet.binding!!.btnUnregister.performClick()
        waitOnMainFor("the sheet to close") { !sheet.isAdded }
        assertTrue(""""title":"Register"""" in call("merchant-app/customer-info-access?res_id=101"))
    }

    @Test
    fun unregisteringAnOutletNotRegisteredShowsTheServersRefusal() {
        // This test skips registration, so the server's refusal text is what appears as a toast.
        val sheet = open<DisableCustomerInfoBottomSheet>("partner-app://cx-info-unregister")
        sheet.binding!!.btnUnregister.performClick()
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "This outlet is not registered" }
    }

    @Test
    fun theSuppliesLinkOpensTheTermsPageWithTheOutletsToken() {
        val page = open<HPLandingFragment>("partner-app://elsavo")
        var terms: MerchantTCFragment? = null
        // The terms page is nested below the landing page, so the recursive search over child
        // managers is needed.
        waitOnMainFor("the terms page") { terms = all(page.childFragmentManager).filterIsInstance<MerchantTCFragment>().firstOrNull(); terms != null }
        // The token query parameter of the server's redirect_url must equal the res_token argument
        // the terms page received.
        val address = JsonParser.parseString(call("merchant-app/supplies/res-token?res_id=101")).asJsonObject["redirect_url"].asString
        val token = Uri.parse(address).getQueryParameter("token")
        assertEquals(token, terms!!.requireArguments().getString("res_token"))
        assertEquals(101L, terms!!.requireArguments().getLong("res_id"))
    }

    /** The POS menu tab shows what the outlet's POS says of the tab in place of the menu. */
    @Test
    fun thePosMenuTabShowsThePosMessage() {
        // This page is built without a link, so the app is pointed at the server here and a plain
        // ScreenHost holds the page.
        server.pointAppAt(AppLauncher.app)
        signIn()
        // The cast throws if the provider returns any other fragment type for "pos-menu".
        val page = TabFragmentProvider().createFragment(
            "pos-menu", SplitFeatureManager.getInstance(AppLauncher.app), mutableListOf(), 1, null, Uri.parse("partner-app://pos-menu"),
        ) as PosPlaceHolderMenuFragment
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().also { host = it }.get()
        // commitNow attaches the page synchronously, so it is added before the wait below begins.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, page).commitNow()
        // Binding or message may still be null; only a message starting with the POS phrase ends
        // the wait.
        waitOnMainFor("the POS message") { page.binding?.posMessage?.text?.startsWith("Your menu is managed on your POS") == true }
        assertEquals("Menu", page.binding!!.toolbar.title.toString())
    }
}
