package com.elsavo.app.profilev2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.SuppliesAccounts

/** The supplies profile's OTP actions, from the module's profile tab: a new login phone confirmed by the OTP sent to it. */
@RunWith(RobolectricTestRunner::class)
class ProfileOtpTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun stop() {
        home?.destroy()
        server.stop()
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
    }

    private inline fun <reified T : Fragment> TabbedMainActivity.page(): T? = allFragments().filterIsInstance<T>().lastOrNull { it.view != null }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The outlet agreed to the supplies terms before; the partner app's supplies link opens the module's tabs, then its profile. */
    private fun openProfile(): TabbedMainActivity {
        val token = server.sessions.issue("1")
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
        OkHttpClient().newCall(Request.Builder().url(server.url + "hp/merchant/tnc").header(StubServer.ACCESS_TOKEN_HEADER, token).header("X-Res-Id", "101")
            .post("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val (_, toHome) = AppLauncher.open(server, "partner-app://elsavo")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        waitOnMainFor("the module's tabs") { activity.page<HPTabsFragment>()?.tabs?.isNotEmpty() == true }
        val tabs = activity.page<HPTabsFragment>()!!
        tabs.binding.tabs.getTabAt(tabs.tabs.indexOfFirst { it.type == "PROFILE" })!!.select()
        waitOnMainFor("the profile") { activity.page<HPProfileFragment>()?.binding?.nameHitv?.let { texts(it).contains("Asha Rao") } == true }
        return activity
    }

    @Test
    fun aNewLoginPhoneIsConfirmedWithTheOtpSentToIt() {
        val activity = openProfile()
        activity.page<HPProfileFragment>()!!.binding!!.phoneNoHitv.performClick()
        waitOnMainFor("the phone page") { activity.page<HPProfileNameFragment>() != null }
        val phonePage = activity.page<HPProfileNameFragment>()!!.requireView()
        phonePage.findViewById<EditText>(R.id.et_phone).setText("9123400000")
        phonePage.findViewById<View>(R.id.btn_send_otp).performClick()
        waitOnMainFor("the OTP page") { activity.page<HPValidateOTPFragment>() != null }
        val binding = activity.page<HPValidateOTPFragment>()!!.binding!!
        val sent = SuppliesAccounts.of(server).otps.getValue("9123400000")

        binding.otpPinView.setValue(if (sent == "111111") "222222" else "111111")
        binding.actionButton.performClick()
        waitOnMainFor("the wrong OTP refused") { texts(ShadowToast.getLatestToast()?.view).contains("The OTP is not valid") }

        binding.resendButton.performClick()
        waitOnMainFor("a new OTP") { texts(ShadowToast.getLatestToast()?.view).contains("OTP sent successfully") }
        binding.otpPinView.setValue(SuppliesAccounts.of(server).otps.getValue("9123400000"))
        binding.actionButton.performClick()
        waitOnMainFor("the profile with its new phone") {
            activity.page<HPValidateOTPFragment>() == null && activity.page<HPProfileFragment>()?.binding?.phoneNoHitv?.let { texts(it).contains("9123400000") } == true
        }
        assertEquals(null, activity.page<HPProfileNameFragment>())
        assertEquals("9123400000", SessionUtils.getSignedInUser()!!.user!!.phoneNumber)
    }
}
