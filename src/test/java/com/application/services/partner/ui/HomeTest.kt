package com.application.services.partner.ui

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppComponent
import com.application.services.partner.AppLauncher
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.ui.viewrenderers.AerobarItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.aerobar.AerobarManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** The home tabs come from the server for a signed-in user; a signed-out call is refused. */
    @Test
    fun homeTabsArriveForTheSignedInUserOnly() = runBlocking {
        server.pointAppAt(AppLauncher.app)
        val repo = AppComponent(AppLauncher.app).tabbedActivityRepo
        assertEquals(401, (repo.fetchTabsConfig(null, false).exceptionOrNull() as ServerException).statusCode)

        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val tabs = repo.fetchTabsConfig(null, true).getOrThrow().tabList!!
        assertEquals(listOf("Orders", "Menu", "Insights"), tabs.map { it.title })
        assertEquals("partner-app://order", tabs.first().deeplink)
        assertEquals(true, tabs.first().isDefault)
    }

    /** A link the home is opened with reaches its screen through the router once the tabs are in; a link no screen takes is refused with a message. */
    @Test
    fun theHomeRoutesItsLinkToTheScreenAndRefusesAnUnknownOne() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://share-your-feedback")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().get()
        waitOnMainFor("the feedback screen") { home.supportFragmentManager.fragments.any { it is ShareFeedbackFragment } }

        home.routeDeepLink(Uri.parse("partner-app://no-such-page"), null)
        assertEquals("This link is not supported in this version of the app", ShadowToast.getTextOfLatestToast())
    }

    /** Aerobar strips keep the fixed order of their sources whatever order they arrive in. */
    @Test
    fun aerobarStripsKeepTheirSourceOrderAndLeaveOneByOne() {
        val manager = AerobarManager()
        manager.setItems("SURVEY", listOf(AerobarItem("7", "SURVEY")))
        manager.setItems("TICKET", listOf(AerobarItem("3", "TICKET"), AerobarItem("4", "TICKET")))
        manager.setItems("assets", listOf(AerobarItem("a1", "assets")))
        manager.removeItem("TICKET", "3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a1", "4", "7"), manager.exposedItems.value!!.map { it.id })
    }
}
