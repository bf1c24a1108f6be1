package com.application.services.partner.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.zmfeaturelogin.R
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
class EmailLoginTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** A signed-out start leads to the email step; an address that is not one is refused there. */
    @Test
    fun signedOutStartAsksForAnEmailAndRefusesAnInvalidOne() {
        val login = openLogin()
        submit(login, "not-an-email")
        val error = login.findViewById<TextView>(R.id.tvLoginError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(login.getString(R.string.enter_valid_email), error.text.toString())
    }

    /** When the sign-in server cannot be reached the email step says so and can be tried again. */
    @Test
    fun unreachableSignInServerIsReportedOnTheEmailStep() {
        val login = openLogin()
        server.stop()
        submit(login, "asha@example.com")
        val error = login.findViewById<TextView>(R.id.tvLoginError)
        waitFor { error.visibility == View.VISIBLE }
        assertTrue(error.text.isNotBlank())
        assertTrue(login.findViewById<Button>(R.id.btnSendOtp).isEnabled)
    }

    private fun openLogin(): Activity {
        val (_, next) = AppLauncher.open(server)
        assertEquals(PhoneLoginActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(PhoneLoginActivity::class.java, next).setup().get()
    }

    private fun submit(login: Activity, email: String) {
        login.findViewById<EditText>(R.id.etLoginEmail).setText(email)
        login.findViewById<Button>(R.id.btnSendOtp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("condition not met in time", condition())
    }
}
