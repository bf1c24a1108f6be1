package com.elsavo.app.v2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.exotel.ExotelActionData
import com.elsavo.app.v2.exotel.ExotelContainerActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.SuppliesAccounts

/** The supplies pages that only the merged click groups drive: sign-in with a password (and its reset by OTP), a masked call, a document hand-in, the cart error. */
@RunWith(RobolectricTestRunner::class)
class WrittenPagesTest {
    private val server = StubServer.start()
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var token: String

    @Before
    fun signIn() {
        server.pointAppAt(AppLauncher.app)
        token = server.sessions.issue("1")
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
    }

    @After
    fun stop() {
        opened.reversed().forEach { it.destroy() }
        server.stop()
    }

    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(type, Intent(AppLauncher.app, type).apply(extras)).setup().also { opened.add(it) }.get()

    private fun call(method: String, path: String, body: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(server.url + path).header(StubServer.ACCESS_TOKEN_HEADER, token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toast(): List<String> = texts(ShadowToast.getLatestToast()?.view)

    @Test
    fun aNumberWithAPasswordSignsIn() {
        call("POST", "hp/onboarding/otp/send", """{"userPhoneNumber":"9876501234"}""")
        val otp = SuppliesAccounts.of(server).otps.getValue("9876501234")
        call("POST", "hp/password", """{"userPhoneNumber":"9876501234","otp":"$otp","password":"tomato-42"}""")
        val page = open(HpLoginActivity::class.java)
        page.binding.phoneInput.setText("9000000001")
        page.findViewById<View>(R.id.btn_continue).performClick()
        waitOnMainFor("the unknown number refused") { toast().contains("No account is registered with this number") }
        page.binding.phoneInput.setText("9876501234")
        page.findViewById<View>(R.id.btn_continue).performClick()
        var step: HpPasswordFragment? = null
        waitOnMainFor("the password step") { step = page.supportFragmentManager.fragments.filterIsInstance<HpPasswordFragment>().firstOrNull(); step?.view != null }
        step!!.binding.passwordInput.setText("tomato-41")
        step!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        waitOnMainFor("the wrong password refused") { step!!.binding.passwordError.text.toString() == "The phone number or password is wrong" }
        step!!.binding.passwordInput.setText("tomato-42")
        step!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        waitOnMainFor("signed in") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheOtpSentToTheNumber() {
        val buyers = SuppliesAccounts.of(server)
        buyers.passwords["9876501234"] = "tomato-42"
        val page = open(HpLoginActivity::class.java)
        page.binding.phoneInput.setText("9876501234")
        page.findViewById<View>(R.id.btn_continue).performClick()
        var step: HpPasswordFragment? = null
        waitOnMainFor("the password step") { step = page.supportFragmentManager.fragments.filterIsInstance<HpPasswordFragment>().firstOrNull(); step?.view != null }
        step!!.requireView().findViewById<View>(R.id.tv_forgot_password).performClick()
        var otpPage: HPValidateOTPFragment? = null
        waitOnMainFor("the OTP page") { otpPage = page.supportFragmentManager.fragments.filterIsInstance<HPValidateOTPFragment>().firstOrNull(); otpPage?.view != null }
        val first = buyers.otps.getValue("9876501234")
        val otp = otpPage!!.binding!!
        otp.resendButton.performClick()
        waitOnMainFor("the OTP sent again") { buyers.otps["9876501234"] != first }
        otp.otpPinView.setValue(first)
        otp.actionButton.performClick()
        waitOnMainFor("the old OTP refused") { toast().contains("The OTP is not valid") }
        otp.otpPinView.setValue(buyers.otps.getValue("9876501234"))
        otp.actionButton.performClick()
        var reset: HpResetPasswordFragment? = null
        waitOnMainFor("the new password's page") { reset = page.supportFragmentManager.fragments.filterIsInstance<HpResetPasswordFragment>().firstOrNull(); reset?.view != null }
        reset!!.binding.etNewPassword.setText("tomato-43")
        reset!!.requireView().findViewById<View>(R.id.btn_submit).performClick()
        waitOnMainFor("back on the password step") { step!!.view != null && page.supportFragmentManager.fragments.none { it is HpResetPasswordFragment || it is HPValidateOTPFragment } }
        step!!.binding.passwordInput.setText("tomato-43")
        step!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        waitOnMainFor("signed in with the new password") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun aMaskedCallIsPlacedToAValidNumber() {
        val page = open(ExotelContainerActivity::class.java) { putExtra("action_data", ExotelActionData("080-4000")) }
        page.requireBinding().phoneNumberEditText.setText("12")
        page.findViewById<View>(R.id.btn_call).performClick()
        waitOnMainFor("the refusal") { toast().contains("Please enter a valid phone number") }
        assertFalse(page.isFinishing)
        page.requireBinding().phoneNumberEditText.setText("9123456780")
        page.findViewById<View>(R.id.btn_call).performClick()
        waitOnMainFor("the call placed") { page.isFinishing }
        assertEquals("CALL-1-2", JsonParser.parseString(call("GET", "hp/call?phoneNumber=9123456780")).asJsonObject["response"].asJsonObject["callId"].asString)
    }

    @Test
    fun aPickedDocumentIsUploadedAndHandedIn() {
        val lead = JsonParser.parseString(call("POST", "hp/onboarding/sales-lead", """{"outletName":"Green Bowl","phoneNumber":"9988776655","email":"a@b.example",
            "address":{"addressLine":"12 Lake Road","zipCode":"560001","cityId":1},"deliveryTime":1}""")).asJsonObject["response"].asJsonObject["salesLeadId"].asString
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val page = open(HpUploadDetailsActivity::class.java) { putExtra("document_type", "pan"); putExtra("sales_lead_id", lead) }
        assertFalse(page.findViewById<View>(R.id.btn_complete).isEnabled)
        page.findViewById<View>(R.id.btn_upload).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = java.io.File(page.cacheDir, "pan.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitOnMainFor("the upload") { page.findViewById<View>(R.id.btn_complete).isEnabled }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_uploaded).visibility)
        page.findViewById<View>(R.id.btn_complete).performClick()
        waitOnMainFor("the documents handed in") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("The documents are already handed in", JsonParser.parseString(call("POST", "hp/documents/complete", """{"salesLeadId":"$lead"}""")).asJsonObject["message"].asString)
    }

    @Test
    fun theCartErrorPageClearsTheCart() {
        call("PUT", "hp/v2/cart", """{"ProductId":7,"Quantity":3}""")
        val page = open(HPCartErrorActivityV2::class.java)
        page.findViewById<View>(R.id.btn_clear_cart).performClick()
        waitOnMainFor("the cart cleared") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(0, JsonParser.parseString(call("GET", "hp/v2/cart")).asJsonObject["response"].asJsonObject["TotalQuantity"].asInt)
    }
}
