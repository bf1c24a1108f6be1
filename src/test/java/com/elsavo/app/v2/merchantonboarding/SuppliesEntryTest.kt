/*
 * Drives the partner app's supplies deep link under Robolectric against a stub server. Each case
 * signs in by storing an access token and outlet id in preferences, resolves a link through
 * AppLauncher into an intent, and builds TabbedMainActivity from it. Cases that post the terms
 * over HTTP before launching start from an outlet that has already agreed, so the app skips the
 * terms screen. reachesTheHome is the end check that several cases share, and stop() clears the
 * process-wide sign-in state so the next case starts signed out.
 */
package com.elsavo.app.v2.merchantonboarding

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import okhttp3.MediaType.Companion.toMediaType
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
import stubserver.StubServer

/** The partner app's supplies link: the landing, the merchant terms and the module's tabs and home. */
@RunWith(RobolectricTestRunner::class)
class SuppliesEntryTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null
    /**
     * Late-initialised so that openSupplies issues a token only when the test has not issued one.
     * Tests that call agreeDirectly before opening must issue it themselves, because reading an
     * unset lateinit throws.
     */
    private lateinit var token: String

    @After
    fun stop() {
        // The activity is destroyed before the server stops, so its teardown still has a live
        // server behind it.
        home?.destroy()
        server.stop()
        // The signed-in user and the module session live outside this test instance, so they are
        // cleared here, or the next case would start signed in.
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
    }

    private fun openSupplies(link: String = "partner-app://elsavo"): TabbedMainActivity {
        if (!::token.isInitialized) token = server.sessions.issue("1")
        // The stored outlet id "101" is the one reachesTheHome later expects on the signed-in
        // user.
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
        // Of the pair that AppLauncher.open returns, only the second value is used: the intent
        // that leads to the home.
        val (_, toHome) = AppLauncher.open(server, link)
        // setup() takes the activity through create, start and resume; the controller is kept in
        // home so that stop() can destroy it.
        return Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
    }

    /**
     * Searches the whole fragment tree and returns the first T that currently has a view, or null
     * when none has one yet.
     */
    private inline fun <reified T : Fragment> TabbedMainActivity.page(): T? = allFragments().filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Posts a terms agreement straight to the stub server, past the UI, with the same token and
     * outlet header the app sends. It returns only the HTTP status, and use closes the response.
     */
    private fun agreeDirectly(body: String) = OkHttpClient().newCall(
        Request.Builder().url(server.url + "hp/merchant/tnc").header(StubServer.ACCESS_TOKEN_HEADER, token).header("X-Res-Id", "101")
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    private fun TabbedMainActivity.reachesTheHome() {
        // The home loads asynchronously, so the test waits for the serviceable page before
        // inspecting its tabs.
        waitOnMainFor("the supplies home") { page<HPServiceableFragment>() != null }
        val tabs = page<HPTabsFragment>()!!
        // The tab order matters: the wallet case expects index 2 to be WALLET.
        assertEquals(listOf("HOME", "ORDERS", "WALLET", "PROFILE"), tabs.tabs.map { it.type })
        assertTrue(page<HPHomeFragment>()!!.isVisible)
        assertEquals(ElsaVoManager.AuthState.ConsumerSession, ElsaVoManager.authState)
        assertEquals("101", SessionUtils.getSignedInUser()!!.outlet!!.outletId)
    }

    @Test
    fun aNewMerchantAgreesToTheTermsSeesThePromotionAndStartsBuying() {
        val activity = openSupplies()
        // The terms form becomes visible only after the app has asked the server whether this
        // outlet has agreed.
        waitOnMainFor("the terms") { activity.page<MerchantTCFragment>()?.requireBinding()?.tcForm?.visibility == View.VISIBLE }
        val terms = activity.page<MerchantTCFragment>()!!.requireBinding()
        terms.btnAgree.performClick()   // nothing picked or signed: nothing is sent
        val options = terms.rgOptions
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == "Pay in advance" }.performClick()
        terms.etEsign.setText("Asha Rao")
        terms.btnAgree.performClick()
        waitOnMainFor("the promotion") { activity.page<MerchantPromotionFragment>() != null }
        val promotion = activity.page<MerchantPromotionFragment>()!!.requireView()
        assertEquals("2% off every prepaid order", promotion.findViewById<android.widget.TextView>(com.application.services.partner.R.id.tv_promotion).text.toString())
        // Once the UI has agreed, a second agreement over HTTP gets 409, which shows that the UI's
        // submission reached the server.
        assertEquals(409, agreeDirectly("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}"""))
        promotion.findViewById<View>(com.application.services.partner.R.id.btn_start_buying).performClick()
        activity.reachesTheHome()
    }

    @Test
    fun anOutletThatAgreedGoesStraightToTheHome() {
        token = server.sessions.issue("1")
        // An empty e-sign is rejected with 400 and the filled one accepted with 200, so the outlet
        // has agreed before the app opens.
        assertEquals(400, agreeDirectly("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":""}"""))
        assertEquals(200, agreeDirectly("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}"""))
        val activity = openSupplies()
        activity.reachesTheHome()
        // Because the outlet had already agreed, no promotion page is ever created.
        assertEquals(null, activity.page<MerchantPromotionFragment>())
    }

    @Test
    fun aPushLinksDataOpensItsScreenOnceTheHomeIsUp() {
        token = server.sessions.issue("1")
        agreeDirectly("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}""")
        // The push payload goes URL-encoded into the link's data parameter; actionType CART asks
        // for the cart screen.
        val data = android.net.Uri.encode("""{"notificationId":"n1","actionType":"CART","actionData":{"source":"push"}}""")
        val activity = openSupplies("partner-app://elsavo?data=$data")
        activity.reachesTheHome()
        // The activity pops the first activity it started; the cart gets actionData's JSON,
        // unchanged, as its "data" extra.
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("com.elsavo.app.v2.cartv4.HPCartActivityV4", next.component!!.className)
        assertEquals("""{"source":"push"}""", next.getStringExtra("data"))
    }

    @Test
    fun aPushNamingATabPicksThatTab() {
        token = server.sessions.issue("1")
        agreeDirectly("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}""")
        // A WALLET actionType names a tab rather than a screen.
        val activity = openSupplies("partner-app://elsavo?data=" + android.net.Uri.encode("""{"notificationId":"n2","actionType":"WALLET"}"""))
        waitOnMainFor("the wallet tab") { activity.page<com.elsavo.app.v2.wallet.HPWalletFragment>()?.isResumed == true }
        // Index 2 is WALLET in the tab order HOME, ORDERS, WALLET, PROFILE, and no activity is
        // started for a tab.
        assertEquals(2, activity.page<HPTabsFragment>()!!.binding.tabsVp.currentItem)
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }
}
