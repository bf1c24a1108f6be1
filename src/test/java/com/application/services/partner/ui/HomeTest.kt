package com.application.services.partner.ui

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppComponent
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import android.widget.Button
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.ui.viewrenderers.AerobarItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.aerobar.AerobarManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * The app's start for a signed-in user who has picked no outlet: the home opens the outlet
     * picker; the outlet picked reopens the home, whose bottom menu holds the server's tabs, at the link the app was opened with.
     */
    @Test
    fun theStartLeadsThroughTheOutletPickerToTheServersTabs() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val (_, toHome) = AppLauncher.open(server, "partner-app://share-your-feedback")
        val picking = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().get()
        val outlets = picking.findViewById<RecyclerView>(R.id.recyclerView)
        waitOnMainFor("the outlets") { outlets.childCount == 2 }
        outlets.getChildAt(0).performClick()
        waitOnMainFor("the switch") { picking.isFinishing }

        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, shadowOf(picking).nextStartedActivity).setup()
        val home = controller.get()
        val menu = home.binding.navView.menu
        waitOnMainFor("the tabs") { menu.size() == 4 }
        assertEquals(listOf("Orders", "Menu", "Insights", "Owner hub"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals("101", AppPreferences.getResId())
        waitOnMainFor("the feedback screen") { home.supportFragmentManager.fragments.any { it is ShareFeedbackFragment } }
        controller.destroy()
    }

    /**
     * The home tabs come from the server for a signed-in user, following the outlet: a POS outlet's menu tab is the
     * POS page, and only someone running several outlets gets the owner hub; a signed-out call is refused.
     */
    @Test
    fun homeTabsArriveForTheSignedInUserOnly() = runBlocking {
        server.pointAppAt(AppLauncher.app)
        val repo = AppComponent(AppLauncher.app).tabbedActivityRepo
        assertEquals(401, (repo.fetchTabsConfig(null, false).exceptionOrNull() as ServerException).statusCode)

        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val tabs = repo.fetchTabsConfig(null, true).getOrThrow().tabList!!
        assertEquals(listOf("Orders", "Menu", "Insights", "Owner hub"), tabs.map { it.title })
        assertEquals("partner-app://order", tabs.first().deeplink)
        assertEquals(true, tabs.first().isDefault)

        AppPreferences.storeString("access_token", server.sessions.issue("3"))
        AppPreferences.storeString("res_id", "303")
        assertEquals(listOf("partner-app://order", "partner-app://pos-menu", "partner-app://insights"),
            repo.fetchTabsConfig(null, true).getOrThrow().tabList!!.map { it.deeplink })
    }


    /** A link the home is opened with reaches its screen through the router once the tabs are in, and that screen's back request closes it; a link no screen takes is refused with a message. */
    @Test
    fun theHomeRoutesItsLinkToTheScreenAndRefusesAnUnknownOne() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://share-your-feedback")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        val home = controller.get()
        waitOnMainFor("the feedback screen") { home.supportFragmentManager.fragments.any { it is ShareFeedbackFragment } }
        home.mainViewModel.handleBackPress()
        waitOnMainFor("the feedback screen to close") { home.supportFragmentManager.fragments.none { it is ShareFeedbackFragment } }

        home.routeDeepLink(Uri.parse("partner-app://no-such-page"), null)
        assertEquals("This link is not supported in this version of the app", ShadowToast.getTextOfLatestToast())
        // The home observes app-wide streams: it leaves them before another test opens a home.
        controller.destroy()
    }

    /**
     * A merchant who runs no outlet yet gets the server's no-outlet page from the start; logging
     * out there ends the session at the server and here, and the app starts over at its login.
     */
    @Test
    fun theNoOutletPageLogsOutToTheLogin() {
        val token = server.sessions.issue("u-9")
        val controller = openNoOutletPage(token)
        val home = controller.get()
        assertEquals("Register your outlet", home.findViewById<Button>(R.id.btnRegisterOutlet).text.toString())

        home.findViewById<Button>(R.id.btnLoginDifferentAccount).performClick()
        waitOnMainFor("the logout") { AppPreferences.getPreferenceString("access_token").isEmpty() }
        assertNull(server.sessions.renew(token))
        val launcher = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(AppLauncher.app).nextStartedActivity).setup().get()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        controller.destroy()
    }

    /** A logout the server can't be reached for is refused with a message, and the merchant stays signed in. */
    @Test
    fun aLogoutTheServerCannotTakeKeepsTheSession() {
        val token = server.sessions.issue("u-9")
        val controller = openNoOutletPage(token)
        server.stop()
        controller.get().findViewById<Button>(R.id.btnLoginDifferentAccount).performClick()
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(token, AppPreferences.getPreferenceString("access_token"))
        controller.destroy()
    }

    /** From the app's start, the home of a merchant who runs no outlet, at its no-outlet page. */
    private fun openNoOutletPage(token: String): ActivityController<TabbedMainActivity> {
        AppPreferences.storeString("access_token", token)
        val (_, toHome) = AppLauncher.open(server)
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        waitOnMainFor("the no-outlet page") { controller.get().findViewById<Button>(R.id.btnLoginDifferentAccount) != null }
        return controller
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

    /** A user whose view mode is not the merchant's is handed to their own home: this one closes without starting the outlet's socket. */
    @Test
    fun homeOfAnotherViewModeClosesWithoutStartingTheSocket() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        AppPreferences.storeString("user_view_mode", "GROWTH")
        server.pointAppAt(AppLauncher.app)
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        assertEquals(true, controller.get().isFinishing)
        val started = generateSequence { shadowOf(AppLauncher.app).nextStartedService }.map { it.component?.className }.toList()
        assertEquals(false, com.application.services.partner.network.socket.SocketService::class.java.name in started)
        controller.destroy()
    }
}
