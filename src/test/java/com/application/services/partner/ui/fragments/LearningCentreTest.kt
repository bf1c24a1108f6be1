/*
 * Routes the learning-centre deep link inside a Robolectric ScreenHost that talks to a per-test
 * StubServer, then checks the rendered list and what a tap starts. The test stores a session token
 * first, idles the main looper so the routed fragment is attached, and polls until the list
 * adapter holds rows. Rows are flattened to strings, so a single assertion covers the section
 * order, the titles and the durations. The tap is checked through the next started activity that
 * Robolectric records.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DeeplinkRouter
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The learning centre (deep link learning-centre) lists the server's video sections; a tapped video opens its link. */
@RunWith(RobolectricTestRunner::class)
class LearningCentreTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, and
     * stop in the After hook closes it.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun sectionsAndTheirVideosAreListedAndATappedVideoOpens() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        DeeplinkRouter(host).routeDeepLink(Uri.parse("partner-app://learning-centre"), null)
        // Runs the queued main-thread work so the routed fragment is attached; without it the
        // lookup below finds no fragment and single() throws.
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.filterIsInstance<LearningCentreFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvLearningCentre)
        val adapter = list.adapter as ListAdapter
        waitOnMainFor("the sections") { adapter.currentList.isNotEmpty() }

        // Title rows become "# title", and video rows become "title (duration)", so a video titled
        // Run an offer that lasts 3:10 reads "Run an offer (3:10)". Any other row type shows its
        // class name in the assertion's diff.
        val rows = adapter.currentList.map {
            when (it) {
                is TitleData -> "# ${it.title?.text}"
                is YoutubeVideoPreviewData -> "${it.title?.text} (${it.videoData?.duration})"
                else -> it.javaClass.simpleName
            }
        }
        assertEquals(
            listOf("# Getting started", "Set up your outlet (2:40)", "Accept your first order (1:55)",
                "# Grow your business", "Run an offer (3:10)"),
            rows,
        )

        // Position 2 is "Accept your first order". Its view holder exists only once that row is
        // laid out, so the test scrolls to it and waits before clicking.
        list.scrollToPosition(2)
        waitOnMainFor("the video row laid out") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://video.example/first-order", opened.dataString)
    }
}
