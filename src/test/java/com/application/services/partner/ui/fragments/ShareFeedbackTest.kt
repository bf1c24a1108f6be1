/*
 * Tests the feedback screen opened in a ScreenHost. The first test signs in against the stub
 * server and moves the main-looper clock 300 ms so the help topics load, then checks the three
 * topics. It then checks that submit enables only for longer feedback and waits for the server's
 * thank-you toast. The second test turns on the callback-number preference and, without signing
 * in, checks that submit waits for a number of an accepted form.
 */
package com.application.services.partner.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.FlowLayout
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The feedback screen (deep link share-your-feedback): help topics are suggested, and feedback of 20 characters or more is sent. */
@RunWith(RobolectricTestRunner::class)
class ShareFeedbackTest {
    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun shortFeedbackIsHeldBackAndLongerFeedbackIsSent() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = ShareFeedbackFragment.newInstance()
        host.openFragment(screen)
        // Runs the work that is due now; delayed work waits for the clock to move.
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.requireView()

        val topics = view.findViewById<FlowLayout>(R.id.flow_layout)
        // The topics are asked for 300 ms after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitOnMainFor("the help topics") { topics.childCount == 3 }
        assertEquals("Update outlet timings", (topics.getChildAt(0) as TextView).text.toString())

        val feedback = view.findViewById<SushiTextInputField>(R.id.inputFeedback).editText!!
        val submit = view.findViewById<View>(R.id.btnShareFeedback)
        // "Too short" is 9 characters, under the 20-character minimum.
        feedback.setText("Too short")
        assertFalse(submit.isEnabled)
        // This sentence is well over 20 characters, so submit enables.
        feedback.setText("Payout reports should show the tax split per order")
        assertTrue(submit.isEnabled)

        submit.performClick()
        waitOnMainFor("the server's thanks") { ShadowToast.getTextOfLatestToast() == "Thanks, your feedback has reached us" }
    }

    /** Where the outlet must leave a callback number, feedback goes only with a number that can be called. */
    @Test
    fun aMandatoryCallbackNumberMustBeCallable() {
        // The key is used exactly as it is spelled.
        AppPreferences.storeBoolean("is_feedback_callback_madatory", true)
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = ShareFeedbackFragment.newInstance()
        host.openFragment(screen)
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.requireView()
        val submit = view.findViewById<View>(R.id.btnShareFeedback)
        view.findViewById<SushiTextInputField>(R.id.inputFeedback).editText!!.setText("Payout reports should show the tax split per order")
        val number = view.findViewById<SushiTextInputField>(R.id.inputNumber).editText!!
        // The feedback text is long enough, but submit stays off without a callback number.
        assertFalse(submit.isEnabled)
        // A five-digit number is not accepted.
        number.setText("12345")
        assertFalse(submit.isEnabled)
        // A country prefix, spaces and a hyphen are accepted.
        number.setText("+91 98765-43210")
        assertTrue(submit.isEnabled)
    }
}
