package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppComponent
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The NPS survey (deep link nps): the server's questions, each scored and sent on its row; a row needs a score first. */
@RunWith(RobolectricTestRunner::class)
class NpsTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    /** Lays [list] out as the screen would and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens link nps in the app, signed in; returns the page's list once both questions show. */
    private fun openList(): RecyclerView {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://nps")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        var page: NPSFragment? = null
        waitOnMainFor("the page") {
            page = activity.supportFragmentManager.fragments.filterIsInstance<NPSFragment>().firstOrNull()
            page?.view != null
        }
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.listView)
        waitOnMainFor("the questions") { rows(list).size == 2 }
        return list
    }

    @Test
    fun eachQuestionIsScoredAndSentThenTheSurveyEnds() {
        val (first, second) = rows(openList())
        assertTrue(first.findViewById<TextView>(R.id.title).text.startsWith("How likely are you to recommend the partner app"))

        // Without a score the row sends nothing.
        val submit = first.findViewById<TextView>(R.id.submitButton)
        submit.performClick()
        assertEquals("Pick a score first", ShadowToast.getTextOfLatestToast())
        assertTrue(submit.isEnabled)

        first.findViewById<LinearLayout>(R.id.ratingLayout).getChildAt(6).performClick()
        submit.performClick()
        assertFalse(submit.isEnabled)
        assertEquals("Submitted", submit.text.toString())
        val before = System.currentTimeMillis()
        second.findViewById<LinearLayout>(R.id.ratingLayout).getChildAt(10).performClick()
        second.findViewById<View>(R.id.submitButton).performClick()
        waitOnMainFor("the survey's end") { ShadowToast.getTextOfLatestToast() == "Thanks for your rating" }
        assertTrue(AppPreferences.getPreferenceLong("nps_submit_ts", 0L) >= before)
    }

    @Test
    fun anAnswerTheServerRefusesLeavesTheRowToSendAgain() {
        val list = openList()
        val first = rows(list)[0]
        // Meanwhile the question is answered elsewhere (another device of the same user).
        runBlocking { AppComponent(AppLauncher.app).tabbedActivityRepo.submitNPSAnswer("nps-2026", 1, 3) }
        first.findViewById<LinearLayout>(R.id.ratingLayout).getChildAt(8).performClick()
        val submit = first.findViewById<TextView>(R.id.submitButton)
        submit.performClick()
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "This question is already answered" }
        val again = rows(list)[0].findViewById<TextView>(R.id.submitButton)
        assertTrue(again.isEnabled)
        assertEquals("Submit", again.text.toString())
    }
}
