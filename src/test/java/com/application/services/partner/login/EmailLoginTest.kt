package com.application.services.partner.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.application.services.partner.AppLauncher
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.R as PartnerR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturelogin.R
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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

    /** A signed-out start: a registered merchant types the mailed code on the next step, is signed in and the home opens (at the outlet picker, none picked yet). */
    @Test
    fun mailedCodeSignsInAndOpensHome() {
        val login = openLogin()
        submit(login, "asha@example.com")
        waitForCodeStep(login)
        val otp = login.findViewById<EditText>(R.id.etOTP)
        otp.setText(mailedCodes("asha@example.com").last())
        login.findViewById<Button>(R.id.btnLinkEmail).performClick()
        waitFor { AppPreferences.getPreferenceString("access_token").isNotEmpty() }
        assertEquals("1", AppPreferences.getUserId())
        val toHome = shadowOf(login).nextStartedActivity
        assertEquals(PhoneLoginActivity.HOME, toHome.component!!.className)
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        val outlets = home.get().findViewById<RecyclerView>(PartnerR.id.recyclerView)
        waitFor { outlets.childCount == 2 }
        home.destroy()
    }

    /** A wrong code is refused: nobody is signed in and the code field is emptied for another try. */
    @Test
    fun wrongCodeIsRefusedAndCleared() {
        val login = openLogin()
        submit(login, "ravi@example.com")
        waitForCodeStep(login)
        val otp = login.findViewById<EditText>(R.id.etOTP)
        otp.setText("000000")
        login.findViewById<Button>(R.id.btnLinkEmail).performClick()
        waitFor { otp.text.isEmpty() }
        assertEquals("That code is not right", ShadowToast.getTextOfLatestToast())
        assertTrue(AppPreferences.getPreferenceString("access_token").isEmpty())
    }

    /** An email the server does not know leads to sign-up: with a name the merchant is signed up and goes on to the home screen. */
    @Test
    fun newEmailSignsUpWithANameAndOpensHome() {
        val login = openLogin()
        submit(login, "meera@example.com")
        waitFor { login.findViewById<SushiTextInputField>(R.id.etName) != null }
        login.findViewById<SushiTextInputField>(R.id.etName).editText!!.setText("Meera Iyer")
        login.findViewById<Button>(R.id.btnContinue).performClick()
        waitFor { AppPreferences.getPreferenceString("access_token").isNotEmpty() }
        assertEquals(PhoneLoginActivity.HOME, shadowOf(login).nextStartedActivity.component!!.className)
    }

    private fun waitForCodeStep(login: Activity) = waitFor { login.findViewById<EditText>(R.id.etOTP) != null }

    private fun mailedCodes(email: String): List<String> {
        val body = java.net.URL("${server.url}dev/mail/outbox?email=$email").readText()
        return com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonArray("codes").map { it.asString }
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
