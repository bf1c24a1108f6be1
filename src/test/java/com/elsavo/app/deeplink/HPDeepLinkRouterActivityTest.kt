/*
 * Checks where the deep-link router sends each kind of link. route() finds the activity that the
 * manifest resolves for a VIEW intent within the app package, then builds it with that intent.
 * openCommonLink sets ElsaVoManager.authState, checks that the manifest picks
 * HPDeepLinkRouterActivity, and returns the next activity it starts. That intent carries the link
 * as its data. A chat link goes to the activity named by its actionType, and a web link is
 * resolved against StubServer. The session, the access_token preference and the server are shared
 * state, so @After resets all three after every test.
 */
package com.elsavo.app.deeplink

import android.content.Intent
import android.net.Uri
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.onboarding.DashboardActivity
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.v2.utilities.ElsaVoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HPDeepLinkRouterActivityTest {
    /**
     * Only the web-link test starts a server; the others leave this null, which is why clear()
     * stops it with ?.
     */
    private var server: StubServer? = null

    @After
    fun clear() {
        // The session and the stored token are reset after every test, so the auth state and
        // partner token set by one test do not affect the next.
        ElsaVoManager.clearSession()
        AppPreferences.storeString("access_token", "")
        server?.stop()
    }

    /** Opens [link] as the system hands a VIEW intent to the app: the router the manifest names for it. */
    private fun route(link: String): HPDeepLinkRouterActivity {
        // setPackage limits resolution to this app's own activities; the !! on the next line fails
        // the test if no activity claims the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(AppLauncher.app.packageName)
        val target = AppLauncher.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // The intent is aimed at the class the manifest resolved, and setup() runs the full
        // create–start–resume lifecycle.
        return Robolectric.buildActivity(HPDeepLinkRouterActivity::class.java, intent.setClassName(AppLauncher.app, target)).setup().get()
    }

    /** A common link, as the manifest routes it, goes on to the supplies entry the session picks, data and all. */
    private fun openCommonLink(state: ElsaVoManager.AuthState): Intent {
        ElsaVoManager.authState = state
        val link = Uri.parse("elsavo://common-link?data=" + Uri.encode("""{"url":"hp://home"}"""))
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(AppLauncher.app.packageName)
        val target = AppLauncher.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(HPDeepLinkRouterActivity::class.java.name, target)
        // create() is enough: the router starts the next activity and finishes within onCreate.
        val router = Robolectric.buildActivity(HPDeepLinkRouterActivity::class.java, intent.setClassName(AppLauncher.app, target)).create().get()
        assertTrue(router.isFinishing)
        val next = shadowOf(router).nextStartedActivity
        // The original link is passed on unchanged as the next intent's data.
        assertEquals(link, next.data)
        return next
    }

    @Test
    fun aBuyersSessionGoesToTheSplash() {
        assertEquals(SplashActivity::class.java.name, openCommonLink(ElsaVoManager.AuthState.ConsumerSession).component!!.className)
    }

    @Test
    fun aSignedInMerchantGoesToTheMerchantSplash() {
        assertEquals(MerchantSplashActivity::class.java.name, openCommonLink(ElsaVoManager.AuthState.LoggedInState).component!!.className)
    }

    /** With the partner app signed in and the module not yet entered, a common link is a buyer's: its splash opens the module's home. */
    @Test
    fun aCommonLinkFromTheSignedInPartnerAppOpensTheSuppliesHome() {
        // Only the partner token is set here; authState is left as the previous test's
        // clearSession left it.
        AppPreferences.storeString("access_token", "partner-token")
        val router = route("elsavo://common-link?data=" + Uri.encode("""{"url":"hp://home"}"""))
        val splash = shadowOf(router).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The splash intent is itself launched, with create only, to see which activity the splash
        // starts next.
        val entry = Robolectric.buildActivity(SplashActivity::class.java, splash).create().get()
        val home = shadowOf(entry).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, home.component!!.className)
        // The JSON from the link's data parameter reaches the home screen as its "data" extra.
        assertEquals("""{"url":"hp://home"}""", home.getStringExtra("data"))
    }

    @Test
    fun aChatLinkOpensTheScreenItsActionNames() {
        // actionType picks the target screen, and actionData is passed on as a JSON string in the
        // "data" extra.
        val router = route("elsavo://chat?data=" + Uri.encode("""{"actionType":"CART","actionData":{"tab":"express"}}"""))
        assertTrue(router.isFinishing)
        val next = shadowOf(router).nextStartedActivity
        assertEquals("com.elsavo.app.v2.cartv4.HPCartActivityV4", next.component!!.className)
        assertEquals("""{"tab":"express"}""", next.getStringExtra("data"))
    }

    /** A shared web link is resolved by the server: a live one goes on as a common link, an expired one to the home. */
    @Test
    fun aWebLinkGoesOnAsTheServerResolvesIt() {
        // The stub server answers the link-resolution requests the router makes for web links.
        server = StubServer.start().also { it.pointAppAt(AppLauncher.app) }
        ElsaVoManager.authState = ElsaVoManager.AuthState.LoggedInState
        val live = route("https://www.elsavo.com/product/42")
        // Web links are resolved asynchronously, so the test polls until the router finishes.
        waitOnMainFor("the product's common link") { live.isFinishing }
        val next = shadowOf(live).nextStartedActivity
        assertEquals(MerchantSplashActivity::class.java.name, next.component!!.className)
        assertEquals("common-link", next.data!!.host)
        assertEquals("elsavo://product?id=42", com.google.gson.JsonParser.parseString(next.data!!.getQueryParameter("data")).asJsonObject["url"].asString)

        val expired = route("https://www.elsavo.com/flyer/2019")
        // peekNextStartedActivity only looks at the queue, so nextStartedActivity on the next line
        // still gets the same intent.
        waitOnMainFor("the home") { shadowOf(expired).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
    }
}
