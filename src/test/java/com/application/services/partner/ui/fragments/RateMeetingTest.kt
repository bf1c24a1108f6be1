/*
 * Checks that a meeting's rating screen shows a five-step scale and sends one picked rating, then
 * refuses a second rating. The test points the app at a stub server and stores a session token
 * before opening any screen. It then opens RateMeetingFragment twice for the same meeting id, each
 * time in a new ScreenHost. The second screen's refusal and empty scale depend on the rating the
 * server received from the first. texts collects every visible string under a view so the refusal
 * can be found wherever it sits in the layout.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.LinearLayout
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The meeting rating page (deep link rate-meeting) loads the meeting's scale, and a picked rating is sent once. */
@RunWith(RobolectricTestRunner::class)
class RateMeetingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is stopped
     * after the test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new host activity through setup (create, start, resume) and hands the
     * fragment its meeting id and a fixed kam id.
     */
    private fun open(meetingId: String): RateMeetingFragment {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = RateMeetingFragment.newInstance(Bundle().apply {
            putString("meeting_id", meetingId)
            putString("kam_id", "kam-7")
        })
        host.openFragment(screen)
        // Runs the main-looper work that is already due, such as the pending fragment transaction,
        // before the caller reads the view.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun aPickedRatingIsSentAndTheMeetingCannotBeRatedAgain() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val screen = open("m-501")
        val scale = screen.requireView().findViewById<LinearLayout>(R.id.rvRating)
        // The scale fills in after the screen loads, so the test waits for five entries instead of
        // reading the count at once.
        waitOnMainFor("the rating scale") { scale.childCount == 5 }
        val submit = screen.requireView().findViewById<View>(R.id.btnSubmit)
        // Submit stays disabled until a rating is picked.
        assertFalse(submit.isEnabled)

        // Index 3 is the fourth of the five entries.
        scale.getChildAt(3).performClick()
        waitOnMainFor("the submit to enable") { submit.isEnabled }
        submit.performClick()
        waitOnMainFor("the thanks") { ShadowToast.getTextOfLatestToast() == "Thanks for rating your meeting" }

        // Rated once, the meeting's page now answers with the server's refusal.
        val again = open("m-501")
        // The refusal may sit in any nested text view under ncv, so all of its texts are searched.
        waitOnMainFor("the refusal") { "This meeting is already rated" in texts(again.requireView().findViewById(R.id.ncv)) }
        // No scale entries are offered once the meeting is rated.
        assertEquals(0, again.requireView().findViewById<LinearLayout>(R.id.rvRating).childCount)
    }

    /**
     * Walks the tree depth-first in child order: a TextView, including a Button, gives its own
     * text, and a group gives its children's texts. For a layout holding two labels, the result is
     * both texts in order; any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
