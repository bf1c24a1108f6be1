/*
 * Tests the supplies profile's OTP-guarded actions inside TabbedMainActivity, opened from the
 * partner app's supplies link against a StubServer. openProfile signs in and accepts the terms
 * through direct HTTP calls, optionally confirms a login phone the same way, then selects the
 * PROFILE tab. sendOtpTo carries on from the phone page to the OTP page. Every OTP entered is read
 * from the server's SuppliesAccounts otps map, which the app's requests fill. stop destroys the
 * activity and clears the server and session state between tests.
 */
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

/**
 * The supplies profile's OTP actions, from the module's profile tab: a new login phone confirmed by the OTP sent to it,
 * an outlet's new contact number likewise, and the account deleted by the OTP sent to its login phone.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileOtpTest {
    /**
     * A new server per test instance, stopped in stop.
     */
    private val server = StubServer.start()
    /**
     * Kept so stop can destroy the activity; it stays null if a test fails before launch.
     */
    private var home: ActivityController<TabbedMainActivity>? = null
    /**
     * Set by openProfile and sent by call, so call must not run before openProfile.
     */
    private lateinit var token: String

    @After
    fun stop() {
        home?.destroy()
        server.stop()
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
    }

    /**
     * Takes the last match in allFragments' order among fragments that still have a view, so a
     * fragment whose view is gone is not returned.
     */
    private inline fun <reified T : Fragment> TabbedMainActivity.page(): T? = allFragments().filterIsInstance<T>().lastOrNull { it.view != null }

    /**
     * Collects TextView texts depth-first through ViewGroups; any other view or null gives an
     * empty list, so a missing toast simply fails a contains check.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call to the stand-in as another device of the outlet makes it; answers the status. */
    private fun call(method: String, path: String, body: String): Int = OkHttpClient().newCall(
        Request.Builder().url(server.url + path).header(StubServer.ACCESS_TOKEN_HEADER, token).header("X-Res-Id", "101")
            .method(method, if (method == "GET") null else body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    /** The outlet agreed to the supplies terms before; the partner app's supplies link opens the module's tabs, then its profile. */
    private fun openProfile(confirmedPhone: String? = null): TabbedMainActivity {
        token = server.sessions.issue("1")
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
        // Sent before the launch, so the app finds the terms already accepted when the link opens.
        call("POST", "hp/merchant/tnc", """{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}""")
        // With confirmedPhone set, the test asks the server for an OTP, then puts the phone with
        // the OTP recorded for it; both calls' status codes are ignored.
        confirmedPhone?.let { phone ->
            call("PUT", "hp/profile/otp/resend", """{"PhoneNumber":"$phone","Source":"profile"}""")
            call("PUT", "hp/profile/phone", """{"PhoneNumber":"$phone","OTP":"${SuppliesAccounts.of(server).otps[phone]}"}""")
        }
        val (_, toHome) = AppLauncher.open(server, "partner-app://elsavo")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        // The tabs load after launch, so the test waits until the list is non-empty before
        // selecting one.
        waitOnMainFor("the module's tabs") { activity.page<HPTabsFragment>()?.tabs?.isNotEmpty() == true }
        val tabs = activity.page<HPTabsFragment>()!!
        // indexOfFirst gives -1 when no tab has type PROFILE, and getTabAt then returns null, so
        // the !! fails.
        tabs.binding.tabs.getTabAt(tabs.tabs.indexOfFirst { it.type == "PROFILE" })!!.select()
        // The profile counts as loaded once its name view shows Asha Rao.
        waitOnMainFor("the profile") { activity.page<HPProfileFragment>()?.binding?.nameHitv?.let { texts(it).contains("Asha Rao") } == true }
        return activity
    }

    /** On the phone page: [phone] typed and its OTP sent; answers the OTP page's views. */
    private fun sendOtpTo(activity: TabbedMainActivity, phone: String): com.elsavo.app.databinding.FragmentHpValidateOtpBinding {
        waitOnMainFor("the phone page") { activity.page<HPProfileNameFragment>() != null }
        val phonePage = activity.page<HPProfileNameFragment>()!!.requireView()
        phonePage.findViewById<EditText>(R.id.et_phone).setText(phone)
        phonePage.findViewById<View>(R.id.btn_send_otp).performClick()
        waitOnMainFor("the OTP page") { activity.page<HPValidateOTPFragment>() != null }
        return activity.page<HPValidateOTPFragment>()!!.binding!!
    }

    @Test
    fun aNewLoginPhoneIsConfirmedWithTheOtpSentToIt() {
        val activity = openProfile()
        activity.page<HPProfileFragment>()!!.binding!!.phoneNoHitv.performClick()
        val binding = sendOtpTo(activity, "9123400000")
        // getValue throws if the server recorded no OTP for this phone.
        val sent = SuppliesAccounts.of(server).otps.getValue("9123400000")

        // The wrong code always differs from the one sent: 222222 if 111111 was sent, otherwise
        // 111111.
        binding.otpPinView.setValue(if (sent == "111111") "222222" else "111111")
        binding.actionButton.performClick()
        waitOnMainFor("the wrong OTP refused") { texts(ShadowToast.getLatestToast()?.view).contains("The OTP is not valid") }

        // A resend records a new OTP, so it is read again from the map below rather than reusing
        // sent.
        binding.resendButton.performClick()
        waitOnMainFor("a new OTP") { texts(ShadowToast.getLatestToast()?.view).contains("OTP sent successfully") }
        binding.otpPinView.setValue(SuppliesAccounts.of(server).otps.getValue("9123400000"))
        binding.actionButton.performClick()
        // Both conditions are needed: the OTP page closed and the profile showing the new phone.
        waitOnMainFor("the profile with its new phone") {
            activity.page<HPValidateOTPFragment>() == null && activity.page<HPProfileFragment>()?.binding?.phoneNoHitv?.let { texts(it).contains("9123400000") } == true
        }
        assertEquals(null, activity.page<HPProfileNameFragment>())
        // The session's user carries the new phone as well.
        assertEquals("9123400000", SessionUtils.getSignedInUser()!!.user!!.phoneNumber)
    }

    @Test
    fun anOutletNumberIsAddedWithTheOtpSentToIt() {
        val activity = openProfile(confirmedPhone = "9123400000")
        // The profile must list exactly one outlet before its edit view is tapped.
        waitOnMainFor("the outlets") { activity.page<HPProfileFragment>()!!.binding!!.outletsContainer.childCount == 1 }
        activity.page<HPProfileFragment>()!!.binding!!.outletsContainer.findViewById<View>(R.id.edit_hitv).performClick()
        var outlet: com.elsavo.app.profile.HPEditOutletFragment? = null
        // page() infers its type from outlet; the poll ends once the outlet page shows one contact
        // row.
        waitOnMainFor("the outlet's numbers") { outlet = activity.page(); outlet?.binding?.contactsContainer?.childCount == 1 }
        outlet!!.binding!!.addNumberButton.performClick()
        // Adding a number appends a second row, whose number field opens the phone page.
        outlet!!.binding!!.contactsContainer.getChildAt(1).findViewById<View>(R.id.number_input).performClick()
        val binding = sendOtpTo(activity, "9123400001")
        // The resend here replaces the first OTP, so the value is read from the map only after the
        // resend's toast appears.
        binding.resendButton.performClick()
        waitOnMainFor("a new OTP") { texts(ShadowToast.getLatestToast()?.view).contains("OTP sent successfully") }
        binding.otpPinView.setValue(SuppliesAccounts.of(server).otps.getValue("9123400001"))
        binding.actionButton.performClick()
        // Passes once the OTP page is closed, two contact rows exist and the second shows the new
        // number.
        waitOnMainFor("the outlet's new number") {
            activity.page<HPValidateOTPFragment>() == null && outlet!!.binding!!.contactsContainer.childCount == 2 &&
                outlet!!.binding!!.contactsContainer.getChildAt(1).findViewById<EditText>(R.id.number_input).text.toString() == "9123400001"
        }
        assertEquals(null, activity.page<HPProfileNameFragment>())
        // The login phone must stay the one confirmed in openProfile.
        assertEquals("9123400000", SessionUtils.getSignedInUser()!!.user!!.phoneNumber)
    }

    @Test
    fun theAccountIsDeletedWithTheOtpSentToItsLoginPhone() {
        val activity = openProfile(confirmedPhone = "9123400000")
        activity.page<HPProfileFragment>()!!.requireView().findViewById<View>(R.id.tv_delete_account).performClick()
        waitOnMainFor("the delete page") { activity.page<com.elsavo.app.profile.HPDeleteAccountInfoFragment>() != null }
        activity.page<com.elsavo.app.profile.HPDeleteAccountInfoFragment>()!!.requireView().findViewById<View>(R.id.btn_delete_continue).performClick()
        var list: androidx.recyclerview.widget.RecyclerView? = null
        // Waits until row 2 is bound, so at least three reasons are shown before the test picks
        // one.
        waitOnMainFor("the reasons") {
            list = activity.page<com.elsavo.app.profile.HPDeleteAccountFragment>()?.requireView()?.findViewById(R.id.rv_reasons)
            list?.findViewHolderForAdapterPosition(2) != null
        }
        val reasonsPage = activity.page<com.elsavo.app.profile.HPDeleteAccountFragment>()!!
        reasonsPage.requireView().findViewById<View>(R.id.btn_delete_continue).performClick()   // no reason picked: nothing is sent
        // A touch-up event on row 1's reason field selects that reason.
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.reasons_et)
            .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Only the second of the three reasons may be selected.
        assertEquals(listOf(false, true, false), reasonsPage.reasons.map { it.item.isSelected == true })
        reasonsPage.requireView().findViewById<View>(R.id.btn_delete_continue).performClick()
        waitOnMainFor("the OTP page") { activity.page<HPValidateOTPFragment>() != null }
        val binding = activity.page<HPValidateOTPFragment>()!!.binding!!
        // The deletion OTP is the one recorded for the login phone confirmed in openProfile.
        binding.otpPinView.setValue(SuppliesAccounts.of(server).otps.getValue("9123400000"))
        binding.actionButton.performClick()
        waitOnMainFor("the deleted page") { activity.page<com.elsavo.app.profile.HPDeletedAccountFragment>() != null }
        // After deletion, the old token's sign-in call must answer 403.
        assertEquals(403, call("GET", "hp/v2/sign_in", ""))
        activity.page<com.elsavo.app.profile.HPDeletedAccountFragment>()!!.requireView().findViewById<View>(R.id.btn_sign_in_again).performClick()
        // Signing in again must start HpLoginActivity.
        assertEquals(com.elsavo.app.v2.login.HpLoginActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
