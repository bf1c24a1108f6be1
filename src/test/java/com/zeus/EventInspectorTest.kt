/*
 * Drives the Zeus event inspector from a debug build's growth shell. The first case launches
 * EpicentreActivity in growth mode, opens the debug screen from the footer and turns on the Zeus
 * switch with overlay permission granted. It then builds ZeusService and ZeusActivity by hand from
 * the intents the app started, makes a leaderboard call and holds the floating button, then waits
 * for that call in the log. The second case builds the service with overlay permission denied and
 * expects no floating button.
 */
package com.zeus

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.EpicentreActivity
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.fragments.DebugFragment
import com.application.services.partner.utils.AppPreferences
import com.zeus.domain.ZeusService
import com.zeus.ui.ZeusActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer

/**
 * A debug build's growth staff shell opens the debug screen from its title; the screen's Zeus switch starts the event
 * inspector, whose floating button, held, opens the event log listing the app's network calls.
 */
@RunWith(RobolectricTestRunner::class)
// The switch's case first: it reads the log of the inspector's first start in this process (a restarted one's log opens empty).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class EventInspectorTest {
    /**
     * One stub server per test instance, stopped in stop().
     */
    private val server = StubServer.start()
    private var shell: ActivityController<EpicentreActivity>? = null
    private var service: ServiceController<ZeusService>? = null
    private var log: ActivityController<ZeusActivity>? = null

    @After
    fun stop() {
        // Teardown runs in reverse order of creation: the log screen, then the service, then the
        // shell, and the server last.
        log?.destroy()
        service?.destroy()
        shell?.destroy()
        server.stop()
    }

    /**
     * Pulls started intents one at a time and discards them until one names the wanted class.
     * generateSequence ends at the first null, so if nothing matches, first throws.
     */
    private fun next(started: () -> Intent?, name: String): Intent =
        generateSequence(started).first { it.component?.className == name }

    @Test
    fun theZeusSwitchStartsTheInspectorWhoseLogListsTheAppsCalls() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The growth view mode is what makes the launch open EpicentreActivity.
        AppPreferences.storeString("user_view_mode", "GROWTH")
        val main = Robolectric.buildActivity(EpicentreActivity::class.java, AppLauncher.open(server).second)
            .setup().also { shell = it }.get()
        // The footer text is the entry point to the debug screen.
        main.binding!!.footerText.performClick()
        waitOnMainFor("the debug screen") { main.allFragments().any { it is DebugFragment && it.view != null } }

        // Granted before the switch, since without it the service adds no floating button, as the
        // second case shows.
        ShadowSettings.setCanDrawOverlays(true)
        (main.allFragments().first { it is DebugFragment } as DebugFragment).binding.zeusSwitchBtn.performClick()
        val app = shadowOf(AppLauncher.app)
        // Robolectric only records the service start, so the test takes the recorded intent and
        // runs the service itself; create() runs its onCreate.
        val zeus = Robolectric.buildService(ZeusService::class.java, next({ app.nextStartedService }, ZeusService::class.java.name))
            .create().also { service = it }.get()

        // Makes a real leaderboard request through the app's view model, so the inspector has this
        // call to log.
        EpicentreViewModelFactory(AppLauncher.app).create(LeaderboardRankingViewModel::class.java).getLeaderboardRankingData(emptyMap())
        // A down with no up, then one second of main-looper time, is the hold that makes the
        // button start the log screen.
        zeus.fabView!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // ZeusActivity is likewise only recorded as started, so it is built from its intent.
        val screen = Robolectric.buildActivity(ZeusActivity::class.java, next({ app.nextStartedActivity }, ZeusActivity::class.java.name))
            .setup().also { log = it }.get()
        waitOnMainFor("the leaderboard call in the log") {
            // The list lays its rows out on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            ArrayList<View>().also {
                // Looks through the log screen's whole view tree for a view whose text contains
                // the call's method and path.
                screen.window.decorView.findViewsWithText(it, "GET /merchant-gw/app/epicentre/leaderboard-ranking", View.FIND_VIEWS_WITH_TEXT)
            }.isNotEmpty()
        }
    }

    @Test
    fun withoutOverlayPermissionTheInspectorAddsNoButton() {
        // Set false explicitly, so the case holds whatever an earlier case set in this process.
        ShadowSettings.setCanDrawOverlays(false)
        // Built without an intent, so only onCreate runs; the floating button is not added without
        // the permission.
        val zeus = Robolectric.buildService(ZeusService::class.java).create().also { service = it }.get()
        assertNull(zeus.fabView)
    }
}
