/*
 * Robolectric tests of the staff leaderboard against a stub server that each test instance starts
 * and that @After stops. The first test stores a token issued for user "1" and loads the ranking
 * through the view model. It then logs meetings through the add-meetings repository and reloads to
 * see outlet 202 at the top. The second test opens the home screen at the leaderboard link and
 * applies two checkbox picks under one filter key. It then waits for the view model to hold both
 * values. In both tests the app is pointed at the server and signed in before any request.
 */
package com.application.services.partner.epicentre

import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.repo.AddMeetingsRepo
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The growth staff leaderboard ranks the member's outlets by the meetings logged there. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and its own
     * issued sessions.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Starts a fetch with no filter params, then polls for up to 10 seconds until the state is not
     * loading and has items, and returns its title. On timeout it throws so the test fails with a
     * message.
     */
    private fun load(model: LeaderboardRankingViewModel): String? {
        model.getLeaderboardRankingData(emptyMap())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the queued main-thread tasks so that state updates posted from the network
            // result are applied before the state is read.
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.uiState.value
            if (!state.loading && state.items.isNotEmpty()) return state.title
            // The short sleep gives the background request time to progress between looper passes.
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }

    @Test
    fun outletsRankByMeetingsLogged() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val model = EpicentreViewModelFactory(AppLauncher.app).create(LeaderboardRankingViewModel::class.java)
        assertEquals("Leaderboard", load(model))
        assertEquals(2, model.uiState.value.items.size)

        // The repository is built straight on a Retrofit service, so meetings are logged without
        // any form or screen.
        val repo = AddMeetingsRepo(RetrofitHelper.createService(AddMeetingsAPI::class.java, "Zomato-Android-Merchant"))
        val added = runBlocking { repo.addMeeting(mapOf("res_id" to "202", "date" to "2026-12-18", "duration" to 30, "notes" to "Menu review")) }
        assertTrue(added.isSuccess)
        // The server refuses outlet 999, and addMeeting reports that as a failed Result rather
        // than throwing.
        val refused = runBlocking { repo.addMeeting(mapOf("res_id" to "999", "date" to "2026-12-18", "duration" to 30)) }
        assertTrue(refused.isFailure)

        // A second load picks up the meeting just logged, which is expected to put outlet 202
        // first in the list.
        load(model)
        assertEquals("202", model.uiState.value.items.first().getStableId())
    }

    @Test
    fun everyValuePickedUnderOneFilterKeyIsSent() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre-leaderboard").second).setup()
        val home = controller.get()
        waitOnMainFor("the leaderboard") { home.allFragments().any { it is LeaderboardRankingFragment && it.view != null } }
        val page = home.allFragments().filterIsInstance<LeaderboardRankingFragment>().first { it.view != null }

        // Each pick carries the same key, "zone", in its IdentityConfig, so both values fall under
        // one filter parameter.
        val picks = listOf("north", "south").map { FilterTypeItem.FilterCheckBoxItem(it, "zone", it, extraData = IdentityConfig(key = "zone", value = it)) }
        page.onFiltersApplied("zone", null, true, picks, picks)
        // The two picked values are expected to be joined with a comma in pick order, as
        // "north,south".
        waitOnMainFor("both zones sent", { page.viewModel.cachedParams.toString() }) { page.viewModel.cachedParams["zone"] == "north,south" }
        controller.destroy()
    }
}
