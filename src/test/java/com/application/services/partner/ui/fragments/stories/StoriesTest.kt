package com.application.services.partner.ui.fragments.stories

import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.network.StoriesApi
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The stories screen (deep link stories): the outlet's campaigns, one story after another, resumed where they were left. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    @Before
    fun signIn() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        AppLauncher.setRemoteConfigDefaults("is_stories_enabled" to true)
    }

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    private fun open(link: String) {
        home?.destroy()
        val (_, toHome) = AppLauncher.open(server, link)
        home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        passTimeUntil("the stories screen") { screen() != null }
    }

    /** The stories screen the home shows, if any (the home may route its link more than once). */
    private fun screen(): CampaignsFragment? =
        home?.get()?.supportFragmentManager?.fragments?.filterIsInstance<CampaignsFragment>()?.lastOrNull { it.isAdded }

    /** The title of the story the user sees: the current page of the current campaign's pager. */
    private fun shownTitle(): String? {
        val screen = screen() ?: return null
        val campaign = screen.view?.findViewById<ViewPager2>(R.id.view_pager)?.currentItem ?: return null
        val page = screen.childFragmentManager.fragments.filterIsInstance<StoriesFragment>().find { it.itemPosition == campaign } ?: return null
        val story = page.view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: return null
        return page.childFragmentManager.fragments.filterIsInstance<SingleStoryFragment>()
            .find { it.arguments?.getInt("arg_index") == story }?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
    }

    /** Runs the main looper with its clock moving on, 50 ms a step, until [condition] holds. */
    private fun passTimeUntil(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what did not happen in time")
    }

    private fun readIndex(assetId: Int): Int? = runBlocking {
        RetrofitHelper.createService(StoriesApi::class.java, "Zomato-Android-Merchant").getStories("101")
            .campaigns?.find { it.assetID == assetId }?.readIndex
    }

    @Test
    fun theStoriesLinkPlaysTheOutletsCampaignsStoryAfterStory() {
        open("partner-app://stories")
        passTimeUntil("the first story") { shownTitle() == "Grow with offers" }
        // Each story shows for its five seconds, then the next one follows, and after a campaign's last the next campaign.
        passTimeUntil("the second story") { shownTitle() == "Pick your discount" }
        passTimeUntil("the next campaign") { shownTitle() == "Photos sell" }
    }

    @Test
    fun aCampaignsLinkOpensItOnlyAnAcknowledgedOneReportsTheReadingAndTheLastStoryCloses() {
        open("partner-app://stories?campaign_id=11")
        passTimeUntil("the second story") { shownTitle() == "Pick your discount" }
        passTimeUntil("the reading to reach the server") { (readIndex(11) ?: 0) >= 2 }

        open("partner-app://stories?campaign_id=12")
        passTimeUntil("the asked campaign") { shownTitle() == "Photos sell" }
        passTimeUntil("the last story") { shownTitle() == "Keep your menu fresh" }
        assertEquals(0, readIndex(12))
        passTimeUntil("the stories to close") { screen() == null }
    }
}
