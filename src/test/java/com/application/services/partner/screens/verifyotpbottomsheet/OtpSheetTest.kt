/*
 * Tests OtpVerificationBottomSheet shown as a child of an Opener fragment that supplies its
 * OtpViewModel. That model is a subclass on a Retrofit repository against the stub server: its
 * setLastOtp records the code in Opener.verified, and observeVerification returns an empty
 * LiveData. open shows the sheet, and awaitResult polls the model's resultStatus until it leaves
 * DEFAULT_STATE. The tests cover the code request on open, the six-digit rule for verify, a
 * signed-out failure, and filling the code from an SMS.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The shared OTP sheet: it asks the server for a code as it opens, and verifies once six digits are in, typed or read from the SMS. */
@RunWith(RobolectricTestRunner::class)
class OtpSheetTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** The screen that opens the sheet and owns its view model, as the staff and approval screens do. */
    class Opener : Fragment(), OtpVerificationBottomSheet.OtpVerificationListener {
        var verified: String? = null
        // Lazy, so the view model is built on the first provideViewModel call, after Opener
        // exists.
        private val model by lazy {
            object : OtpViewModel(GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant"))) {
                /**
                 * Each call returns a new MutableLiveData with no value set.
                 */
                override fun observeVerification(): LiveData<Resource<String>> = MutableLiveData()
                /**
                 * Records the code, so the test can read what the verify button handed to the
                 * model.
                 */
                override fun setLastOtp(otp: String?) { verified = otp }
            }
        }
        override fun provideViewModel(): OtpViewModel = model
    }

    /**
     * The app is pointed at the stub before the sheet is shown, because the sheet asks for a code
     * as it opens. Callers store any session before calling open.
     */
    private fun open(): Pair<Opener, OtpVerificationBottomSheet> {
        server.pointAppAt(AppLauncher.app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opener = Opener()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        val sheet = OtpVerificationBottomSheet.newInstance("source_invite_user_screen")
        sheet.show(opener.childFragmentManager, OtpVerificationBottomSheet.TAG)
        // Draining the looper lets the sheet be created and start its request before open returns.
        shadowOf(Looper.getMainLooper()).idle()
        return opener to sheet
    }

    /**
     * Polls for up to 10 seconds, draining the main looper each round. It returns the first
     * resultStatus value whose status is not DEFAULT_STATE, treating a missing view model or value
     * as not yet answered. On timeout it throws an AssertionError.
     */
    private fun awaitResult(sheet: OtpVerificationBottomSheet): Resource<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            sheet.viewModel?.resultStatus?.value?.takeIf { it.status != Resource.DEFAULT_STATE }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer to the OTP request")
    }

    @Test
    fun codeIsSentOnOpenAndVerifyWaitsForSixDigits() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val (opener, sheet) = open()
        assertEquals("OTP sent to ******3210", awaitResult(sheet).message)

        val verify = sheet.requireView().findViewById<Button>(R.id.otp_verify_button)
        val input = sheet.requireView().findViewById<CustomOtpView>(R.id.otp_input)
        assertFalse(verify.isEnabled)
        // Five digits keep the button disabled; each check runs right after setText with no looper
        // drain.
        input.setText("48291")
        assertFalse(verify.isEnabled)
        input.setText("482913")
        assertTrue(verify.isEnabled)
        // The click hands the code to setLastOtp before performClick returns, as the next
        // assertion needs.
        verify.performClick()
        assertEquals("482913", opener.verified)
    }

    @Test
    fun signedOutRequestFails() {
        // No access token is stored here, so the request goes out signed out.
        val (_, sheet) = open()
        assertEquals(Resource.ResourceStatus.ERROR, awaitResult(sheet).status)
    }

    /**
     * Builds an SMS_RETRIEVED_ACTION intent carrying a Status with the given code and, optionally,
     * a message; the timeout case passes no message.
     */
    private fun sms(status: Int, message: String? = null) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    /** The code in the SMS fills the sheet that waits for it; timeouts and messages without a code change nothing. */
    @Test
    fun codeReadFromTheSmsFillsTheSheet() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val (_, sheet) = open()
        awaitResult(sheet)
        val input = sheet.requireView().findViewById<CustomOtpView>(R.id.otp_input)
        // The sheet is registered through GsonProvider for its activity before the receiver runs.
        GsonProvider.setOtpListener(sheet.activity, sheet)
        val receiver = SMSBroadCastReceiver(true)

        // The receiver is called directly with the app's context rather than through a broadcast.
        receiver.onReceive(AppLauncher.app, sms(CommonStatusCodes.TIMEOUT))
        receiver.onReceive(AppLauncher.app, sms(CommonStatusCodes.SUCCESS, "Call 18002233445 for help"))
        // Neither the timeout nor an SMS whose only number is 11 digits long may change the empty
        // input.
        assertEquals("", input.text.toString())

        // The message has a six-digit code and an eight-digit reference; only the six-digit code
        // must be filled in.
        receiver.onReceive(AppLauncher.app, sms(CommonStatusCodes.SUCCESS, "<#> 739105 is your code. Ref 12345678 abc"))
        assertEquals("739105", input.text.toString())
        assertTrue(sheet.requireView().findViewById<Button>(R.id.otp_verify_button).isEnabled)
    }
}
