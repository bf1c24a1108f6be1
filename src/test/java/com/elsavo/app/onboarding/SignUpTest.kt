/*
 * Drives the supplies sign-up and sign-in flows end to end under Robolectric against a StubServer.
 * Each screen opens from the Intent the previous one started. openLogin signs the partner app in,
 * follows its supplies link and taps the terms page's account link. openStepOne goes on to the
 * sign-up, and each fillStep helper fills one step and waits for its submit to enable. Every
 * activity built through open or openLogin is recorded in opened. stop then destroys those
 * activities and clears the server, session and city state, so nothing carries over to the next
 * test.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.hpuikit.DispatchClickListener
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.GetCitiesListTask
import com.elsavo.app.v2.utilities.SessionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** A new buyer reaches the supplies sign-up from the partner app's supplies landing and signs up in its four steps. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own freshly started
     * server.
     */
    private val server = StubServer.start()
    /**
     * Controllers in the order they were built; stop walks them backwards.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        // Newest first, so a screen is destroyed before the one that started it.
        opened.reversed().forEach { it.destroy() }
        server.stop()
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
        // The city list is held in a static field, so it is cleared here to keep this test's
        // cities out of a later test.
        GetCitiesListTask.cities = null
    }

    /**
     * Builds the started activity through its whole lifecycle and records its controller for stop.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Checks the intent names the expected class before building, so a wrong navigation fails
        // here with both class names; the !! fails on an implicit intent.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()
    }

    /** Types [text] into [field] and lets the field's watchers, which wait for the typing to rest, run. */
    private fun type(field: android.widget.EditText, text: String) {
        field.setText(text)
        // Advances the main looper by 1100 ms so delayed callbacks posted within that window run
        // before the test reads the result.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
    }

    /**
     * Waits until from has started something, then takes it; nextStartedActivity removes it from
     * the queue, so each call consumes one start.
     */
    private fun next(from: Activity): Intent {
        waitOnMainFor("the next page") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** From the partner app's supplies landing to the module's sign-in page (the terms page's account link). */
    private fun openLogin(): LoginActivity {
        // A session issued for user "1", stored with res_id "101", makes the app signed in before
        // the launch.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server, "partner-app://elsavo")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { opened.add(it) }.get()
        var terms: MerchantTCFragment? = null
        // The terms fragment can exist before its view, so the poll keeps the first one with a
        // view and waits until its form is visible.
        waitOnMainFor("the terms") {
            terms = home.allFragments().filterIsInstance<MerchantTCFragment>().firstOrNull { it.view != null }
            terms?.requireBinding()?.tcForm?.visibility == View.VISIBLE
        }
        // terms is non-null here because the wait above ended only once it matched.
        terms!!.requireBinding().tvSuppliesAccount.performClick()
        return open(LoginActivity::class.java, next(home))
    }

    /** From the supplies landing to the sign-up's first step, through the module's sign-in page. */
    private fun openStepOne(): StepOneActivityV2 {
        val login = openLogin()
        login.requireBinding().loginSignUp.performClick()
        return open(StepOneActivityV2::class.java, next(login))
    }

    /** Step 1: the outlet, its contact, its city (picked from the city page) and a served pincode, and a delivery time. */
    private fun fillStepOne(step: StepOneActivityV2) {
        val b = step.binding
        b.outletNameEt.setText("Green Bowl")
        b.phoneNumberEt.setText("12345")
        // The five-digit number must show the phone error; the ten-digit one is then used for the
        // rest of the flow.
        assertEquals(View.VISIBLE, b.phoneError.visibility)
        b.phoneNumberEt.setText("9988776655")
        b.emailEt.setText("owner@greenbowl.example")
        b.addressLineEt.setText("12 Lake Road")
        // The city field starts the city page; its result does not flow back on its own here.
        b.cityEt.performClick()
        val pick = next(step)
        val cities = open(CityListActivityV2::class.java, pick)
        // Waits until the adapter holds the 3 cities the server lists.
        waitOnMainFor("the cities") { cities.cityAdapter.itemCount == 3 }
        cities.cityAdapter.onCityClick!!(cities.cities.first { it.name == "Bengaluru" })
        // Hands the city page's result code and intent back to the step as the answer to pick, as
        // the system would.
        shadowOf(step).receiveResult(pick, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        // The state is filled from the picked city, Bengaluru giving Karnataka.
        assertEquals("Karnataka", b.stateEt.text.toString())
        // Typed with type() so the pincode watcher runs; 400001 must be refused and 560001
        // accepted and stored in the sign-up data.
        type(b.pincodeEt, "400001")
        waitOnMainFor("the refusal") { b.pincodeError.visibility == View.VISIBLE }
        type(b.pincodeEt, "560001")
        waitOnMainFor("the served pincode") { b.pincodeError.visibility != View.VISIBLE && step.onBoardingData.salesLeadInfo?.address?.zipCode == "560001" }
        // The delivery-time field's click listener wraps a ListPopupWindow, taken out so an item
        // can be picked directly.
        val times = (shadowOf(b.deliveryTimeEt).onClickListener as DispatchClickListener).target as ListPopupWindow
        // The click is repeated on every poll until the popup's list holds 2 entries.
        waitOnMainFor("the city's delivery times") { b.deliveryTimeEt.performClick(); times.listView?.adapter?.count == 2 }
        times.performItemClick(1)
        waitOnMainFor("the step's submit") { b.submitBtn.isEnabled }
    }

    /** Picks [name] (a small image) for the document whose upload [button] opens the device's picker, as the picker hands it back. */
    private fun upload(step: StepTwoActivityV2, button: View, name: String, uploaded: TextView) {
        // A four-byte file in the activity's cache directory, returned below as the picker's
        // result by its file Uri.
        val file = java.io.File(step.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        button.performClick()
        val picker = shadowOf(step).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(step).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        waitOnMainFor("$name uploaded") { uploaded.visibility == View.VISIBLE }
    }

    /** Step 2: the organisation, its PAN and GSTIN with their documents. */
    private fun fillStepTwo(step: StepTwoActivityV2) {
        // Maps the png extension to image/png in Robolectric's MimeTypeMap so the uploaded .png
        // files resolve to an image type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val b = step.binding
        b.organisationNameEt.setText("Green Bowl Foods")
        b.pancardEt.setText("ABCDE1234F")
        upload(step, b.panUploadButton, "pan.png", b.panUploadedTv)
        b.gstRadioButton.performClick()
        b.gstinEt.setText("29ABCDE1234F1Z5")
        upload(step, b.gstinUploadButton, "gst.png", b.gstinUploadedTv)
        waitOnMainFor("the step's continue") { b.nextButton.isEnabled }
    }

    /** Step 3: the owner, the phone verified by the OTP it was sent, the email, a password and a designation. */
    private fun fillStepThree(step: StepThreeActivityV2) {
        val b = step.binding
        b.usernameEt.setText("Meera Iyer")
        // Typed with type() so the phone watcher runs and the OTP is requested.
        type(b.phoneNumberEt, "9988776655")
        var otp: String? = null
        // Polls the server's otps map until an OTP has been recorded for this phone.
        waitOnMainFor("the OTP's SMS") { otp = stubserver.SuppliesAccounts.of(server).otps["9988776655"]; otp != null }
        b.otpPinView.setValue("000000")
        waitOnMainFor("the wrong OTP refused") { b.phoneNumberStatusTv.text.toString() == "The OTP is not valid" }
        b.otpPinView.setValue(otp!!)
        waitOnMainFor("the verified phone") { step.onBoardingData.userDetails?.isPhoneNoVerified == true }
        type(b.emailEt, "meera@greenbowl.example")
        type(b.setPasswordEt, "fresh-greens")
        type(b.confirmPasswordEt, "fresh-greens")
        // The designation popup is taken from the field's click listener so its first item can be
        // picked.
        val designations = (shadowOf(b.designationEt).onClickListener as com.application.services.partner.ui.viewrenderers.ActionClickListener).firstArg as ListPopupWindow
        b.designationEt.performClick()
        designations.performItemClick(0)
        waitOnMainFor("the step's submit") { b.submitBtn.isEnabled }
    }

    @Test
    fun aNewBuyerSignsUpFromTheSuppliesLanding() {
        // Steps one to four, then the success page and the dashboard, each opened from the
        // previous screen's started Intent.
        val one = openStepOne()
        fillStepOne(one)
        one.binding.submitBtn.performClick()
        val two = open(StepTwoActivityV2::class.java, next(one))
        fillStepTwo(two)
        two.binding.nextButton.performClick()
        val three = open(StepThreeActivityV2::class.java, next(two))
        fillStepThree(three)
        shadowOf(AppLauncher.app).grantPermissions(android.Manifest.permission.RECEIVE_SMS)
        three.binding.submitBtn.performClick()
        val four = open(StepFourActivityV2::class.java, next(three))
        // The signed-in user is set asynchronously once step four opens, so the test waits for it
        // before agreeing.
        waitOnMainFor("the new buyer's session") { SessionUtils.getSignedInUser() != null }
        four.findViewById<android.widget.CheckBox>(R.id.cb_agree).performClick()
        four.findViewById<View>(R.id.btn_continue).performClick()
        val success = open(OnboardingSuccessActivityV2::class.java, next(four))
        success.findViewById<View>(R.id.tv_welcome).performClick()
        val dashboard = open(DashboardActivity::class.java, next(success))
        waitOnMainFor("the new buyer's home") { dashboard.allFragments().any { it is com.elsavo.app.v2.serviceable.HPServiceableFragment && it.view != null } }
        // single() also asserts that exactly one account exists on the server.
        val account = stubserver.SuppliesAccounts.of(server).accounts.values.single()
        assertEquals("Green Bowl" to true, account.outletName to account.termsAccepted)
        // The session's account id must match the server's account.
        assertEquals(account.id, SessionUtils.getSignedInUser()!!.account!!.accountId)
    }

    /** A signed-up buyer signs in on the module's sign-in page with its password (a wrong one refused) to its own home. */
    @Test
    fun aSignedUpBuyerSignsInToItsHome() {
        val buyers = stubserver.SuppliesAccounts.of(server)
        // Seeds an account with terms accepted and its password, so only sign-in is exercised.
        buyers.accounts["hp1001"] = stubserver.SuppliesAccounts.Account(1001, "9988776655", "Green Bowl", "owner@greenbowl.example", termsAccepted = true)
        buyers.passwords["9988776655"] = "fresh-greens"
        val login = openLogin()
        val b = login.requireBinding()
        b.loginEmailEditText.setText("9988776655")
        b.loginPasswordEditText.setText("wrong-greens")
        b.loginSubmit.performClick()
        // Any toast counts as the refusal of the wrong password.
        waitOnMainFor("the refusal") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        // The page must stay open and no user may be signed in after the refusal.
        assertFalse(login.isFinishing || SessionUtils.getSignedInUser() != null)
        b.loginPasswordEditText.setText("fresh-greens")
        b.loginSubmit.performClick()
        // The correct password must start DashboardActivity directly.
        val home = open(DashboardActivity::class.java, next(login))
        waitOnMainFor("the buyer's home") { home.allFragments().any { it is com.elsavo.app.v2.serviceable.HPServiceableFragment && it.view != null } }
        assertEquals("Green Bowl", SessionUtils.getSignedInUser()!!.outlet!!.outletName)
        assertEquals(ElsaVoManager.AuthState.LoggedInState, ElsaVoManager.authState)
    }
}
