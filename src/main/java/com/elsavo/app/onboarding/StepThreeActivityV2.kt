/*
 * Runs the third onboarding screen, which collects the user's name, phone number with OTP check,
 * email, password with confirmation and designation into the OnBoardingData received through the
 * intent. onCreate reads that data, fills the fields from any saved user details and sets the
 * phone section to its verified or unverified state. It also links the terms text to a dialog
 * holding a web view and attaches watchers and click listeners to each input.
 * onPasswordTextChanged writes the password back into the user details, and isFormValid decides
 * after each such change whether the submit button is enabled. submitOutletDetails posts
 * everything, saves any returned authorization token and opens StepFourActivityV2, or shows the
 * error; pressing back hands the current data to the caller instead.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.databinding.TAndCWebViewV2Binding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.login.LoginViewModel
import com.elsavo.app.model.AppUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.DimensionUtils.addTextWatchers
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.refreshUserSession
import com.elsavo.app.v2.utilities.saveAuthToken
import com.elsavo.app.v2.utilities.validOrNull
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class StepThreeActivityV2 : BaseHPActivity() {

    lateinit var viewModel: LoginViewModel
    /**
     * Built once in onCreate and shown for the whole submit request in submitOutletDetails.
     */
    lateinit var progressDialog: LoadingDialog
    /**
     * Assigned in onCreate from the "onBoardingData" intent extra; its userDetails object is the
     * model that the inputs write into and that isFormValid and the submit request read.
     */
    lateinit var onBoardingData: OnBoardingData
    /**
     * The first read of binding calls setContentView, so the layout is inflated at that moment; in
     * onCreate that first read is the error-label setup.
     */
    val binding: StepThreeBinding by lazy {
        DataBindingUtil.setContentView<StepThreeBinding>(
            this,
            R.layout.activity_step_three_v2
        )
    }

    /**
     * Every check goes through this?, so a null userDetails makes the blank checks fail and the
     * result is false. The phone must also be flagged verified, both passwords must pass the
     * length check, email and phone must pass their format checks, and the two passwords must be
     * equal. For example, password "secret12" with confirmation "secret13" returns false even when
     * every other field is valid.
     */
    fun isFormValid(): Boolean =
        with(onBoardingData.userDetails) {
            !this?.name.isNullOrBlank() &&
                    !this?.password.isNullOrBlank() &&
                    !this?.confirmPassword.isNullOrBlank() &&
                    !this?.designation.isNullOrBlank() &&
                    this?.isPhoneNoVerified == true &&
                    !this?.phoneNo.isNullOrBlank() &&
                    AppUtils.isValidPasswordLength(this?.password) &&
                    AppUtils.isValidPasswordLength(this?.confirmPassword) &&
                    AppUtils.isValidEmail(this?.email) &&
                    AppUtils.isValidPhoneNumber(this?.phoneNo) &&
                    !this?.email.isNullOrBlank() &&
                    this?.confirmPassword == this?.password
        }

    /**
     * Sends the possibly edited onBoardingData back as the result with RESULT_OK, so the previous
     * step receives what was typed here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("onBoardingData", onBoardingData)
        setResult(Activity.RESULT_OK, intent)
        this.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // onBoardingData is only assigned when the extra is present.
        intent?.getParcelableExtra<OnBoardingData?>("onBoardingData")?.let {
            onBoardingData = it
        }

        // Guarantees a user details object, so the prefill block below runs and later field writes
        // have somewhere to go.
        if (onBoardingData.userDetails == null) onBoardingData.userDetails = OutletUser()

        // INVISIBLE rather than GONE keeps the space of each error label, so showing a message
        // later does not move the fields.
        binding.usernameErrorTv.visibility = View.INVISIBLE
        binding.otpErrorTv.visibility = View.INVISIBLE
        binding.emailErrorTv.visibility = View.INVISIBLE
        binding.setPasswordErrorTv.visibility = View.INVISIBLE
        binding.confirmPasswordErrorTv.visibility = View.INVISIBLE
        // The designation field cannot take typed input; its value comes from the click listener
        // set further down, which receives the popup window.
        binding.designationEt.isFocusable = false

        // The formatted terms text must contain the URL exactly, because the clickable span below
        // is placed by searching for that URL in the final text.
        val text = String.format(
            resources.getString(R.string.marchent_string),
            "https://www.freshsupply.example/buyerterms"
        )
        binding.termsTv.text = text
        // The movement method must be set before the cast on the next line: setting it makes the
        // TextView keep its text as a Spannable, which the cast and setSpan rely on.
        binding.termsTv.movementMethod = LinkMovementMethod.getInstance()
        val textSpannable = (binding.termsTv.text as Spannable)
        // One dialog is created here and reused each time the terms link is tapped.
        val alertDialog = AlertDialog.Builder(this, R.style.DialogTheme_AppCompat).create()

        // The terms page is loaded into the web view now, while the screen opens, so the content
        // can already be there when the dialog first appears.
        val tAndCWebViewV2Binding = TAndCWebViewV2Binding.inflate(layoutInflater)
        tAndCWebViewV2Binding.webView.settings.javaScriptEnabled = true
        tAndCWebViewV2Binding.webView.settings.domStorageEnabled = true
        tAndCWebViewV2Binding.webView.webChromeClient =
            WebLoadingChromeClient(tAndCWebViewV2Binding)
        tAndCWebViewV2Binding.webView.loadUrl("https://www.freshsupply.example/buyerterms")
        tAndCWebViewV2Binding.ivClose.setOnClickListener(
            DialogDismissListener(
                alertDialog,
                1
            )
        )
        // The span receives both the dialog and the web view binding, and covers exactly the
        // characters of the URL, from its first occurrence to its end.
        val spanned = DialogLinkSpan2(alertDialog, tAndCWebViewV2Binding)
        val start = textSpannable.indexOf("https://www.freshsupply.example/buyerterms")
        textSpannable.setSpan(
            spanned,
            start,
            start + "https://www.freshsupply.example/buyerterms".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        progressDialog = LoadingDialog(this)

        // Only values that pass validOrNull are put into the fields, so empty saved values leave
        // the layout's defaults in place.
        onBoardingData.userDetails?.let {
            it.name.validOrNull()?.let { binding.usernameEt.setText(it) }
            it.phoneNo.validOrNull()?.let { binding.phoneNumberEt.setText(it) }
            it.email.validOrNull()?.let { binding.emailEt.setText(it) }
            it.password.validOrNull()?.let { binding.setPasswordEt.setText(it) }
            it.confirmPassword.validOrNull()?.let { binding.confirmPasswordEt.setText(it) }
            it.designation.validOrNull()?.let { binding.designationEt.setText(it) }
            val isPhoneNumberValid = !TextUtils.isEmpty(it.phoneNo) && AppUtils.isValidPhoneNumber(it.phoneNo)
            val isPhoneVerified = it.isPhoneNoVerified
            // A verified, well-formed number is locked: editing goes through the edit button, the
            // OTP input and send button are hidden, and the status label shows the verified text.
            if (isPhoneNumberValid && isPhoneVerified) {
                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberBtn.visibility = View.VISIBLE
                binding.otpContainer.visibility = View.GONE
                binding.sendOtpBtn.visibility = View.GONE
                DimensionUtils.setGroupVisibility(binding.verifyOtpGp, true)
                binding.otpErrorTv.text = getString(R.string.required)
                binding.otpErrorTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.otpErrorTv.visibility = View.INVISIBLE
                binding.phoneNumberStatusTv.text = getString(R.string.verified_phone_number_text)
                binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkHPRebranded))
                binding.phoneNumberStatusTv.visibility = View.VISIBLE
            } else {
                binding.phoneNumberEt.isEnabled = true
                binding.editPhoneNumberBtn.visibility = View.GONE
                binding.otpContainer.visibility = View.GONE
                binding.sendOtpBtn.visibility = View.VISIBLE
                DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)
                binding.otpErrorTv.text = getString(R.string.required)
                binding.otpErrorTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.otpErrorTv.visibility = View.INVISIBLE
                binding.phoneNumberStatusTv.text = getString(R.string.required)
                binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.phoneNumberStatusTv.visibility = View.INVISIBLE
            }
        }
        // Sets the initial button state from the prefilled data, before any watcher has fired.
        binding.submitBtn.isEnabled = isFormValid()
        // The popup window is handed to the designation click listener created below.
        val provider = ListPopupWindow(applicationContext)
        binding.usernameEt.addTextWatchers(
            null,
            null,
            0,
            null,
            ReferralInputWatcher(binding, this),
            EntityNameListener(binding, this)
        )
        // Of the text fields, only the phone and confirm-password fields pass the activity and the
        // value 1000 to addTextWatchers; the others pass null and 0.
        binding.phoneNumberEt.addTextWatchers(
            null,
            this,
            1000,
            PhoneInputListener(binding, this),
            PhoneResetWatcher(binding, this),
            PhoneValidationWatcher(binding, this)
        )

        binding.editPhoneNumberBtn.setOnClickListener(DispatchClickListener(3, binding, this))

        // A Group has no clicks of its own, so the listener goes on each referenced view.
        val resendOtpGroup = binding.resendOtpTv
        // A single listener instance is shared by every view in the resend group.
        val resendOtpClickListener = VerifyOtpClickListener(binding, this)
        // Each referenced id is resolved from the root view, so the views must be in the same view
        // tree as the group.
        for (id in resendOtpGroup.referencedIds) {
            resendOtpGroup.rootView.findViewById<View>(id)
                .setOnClickListener { resendOtpClickListener(it) }
        }
        binding.otpPinView.setPinViewEventListener(
            OtpCompleteListener(
                binding,
                this
            )
        )

        binding.emailEt.addTextWatchers(
            null,
            null,
            0,
            null,
            OutletFieldWatcher(binding, this),
            StepThreeEmailListener(binding, this)
        )


        // The password field is the only one given an action in the first argument of
        // addTextWatchers.
        binding.setPasswordEt.addTextWatchers(
            StepThreeOtpTextAction(
                binding,
                this
            ),
            null,
            0,
            null,
            StepThreeInputListener(this),
            null
        )


        binding.confirmPasswordEt.addTextWatchers(
            null,
            this,
            1000,
            StepThreePasswordMatchListener(
                binding,
                this
            ),
            StepThreePasswordListener(
                binding,
                this
            ),
            ConfirmPasswordWatcher(
                binding,
                this
            )
        )

        binding.designationEt.setOnClickListener(
            ActionClickListener(
                2,
                provider,
                binding,
                this
            )
        )

        binding.submitBtn.setOnClickListener(
            OnboardingClickListener(this, 1)
        )
        // Get OTP (again, after the number was refused or changed) checks the number and sends its OTP.
        binding.sendOtpBtn.setOnClickListener { launch(coroutineContext) { CheckPhoneNoValidityJob(this@StepThreeActivityV2).invokeSuspend() } }
        // The back arrow is found by id under the root view rather than through the binding.
        binding.root.findViewById<View>(R.id.iv_back)
            .setOnClickListener(
                ClickDispatcher(this,4)
            )
        // Logged on each onCreate, so recreating the activity logs the event again.
        viewModel.trackEvent(
            "hp_login_signup_s03_shown",
            null
        )
    }

    /**
     * A result for PERMISSION_REQUEST_CODE always leads to submission, whatever the grant results
     * are; other request codes go to the default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                submitOutletDetails()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    /**
     * Shows the loading dialog, hides the keyboard, then posts the collected onboarding data in a
     * coroutine. Success is signalled only by a non-null response.data; in that case the activity
     * moves to step four, otherwise showError receives the error.
     */
    fun submitOutletDetails() {
        progressDialog.show()
        AppUtils.hideKeyboard(this)
        launch(coroutineContext) {
            val errorHandler = ApiErrorHandler
            val url = NetworkConstants.BaseUrlConstants.submitUrl
            val userDetails = onBoardingData.userDetails
            // Fields missing from userDetails are sent as null; the request carries the sales lead
            // id, organization name, credit period and referral code alongside the user.
            val outletAPIUser = OutletUserAPIRequest(
                userDetails?.name, userDetails?.phoneNo, userDetails?.otpNo,
                userDetails?.email, userDetails?.password, userDetails?.confirmPassword,
                userDetails?.designation
            )
            val onBoardingCompleteAPIRequest =
                OnBoardingCompleteAPIRequest(
                    onBoardingData.salesLeadId,
                    onBoardingData.accountInfo?.organizationName, outletAPIUser,
                    onBoardingData.outletCreditPeriod, onBoardingData.referralCode
                )
            // Every path yields an HPResponse: a successful post gives data and headers, an error
            // status gives a built error with headers, and an exception gives an error without
            // headers.
            val response: HPResponse<String> =
                try {
                    val service = ApiServiceHolder.apiService
                    val post = service.post(url,
                        hashMapOf(),
                        onBoardingCompleteAPIRequest,
                        hashMapOf())
                    if (post.isSuccessful) {
                        // The shared Gson instance is created on first need and stored in
                        // GsonHolder for later calls.
                        val gson = GsonHolder.gson ?: Gson().also {
                            GsonHolder.gson = it
                        }
                        with(post) {
                            // The body is turned back into a JSON string, which the success branch
                            // below parses again to read the promotion.
                            HPResponse(gson.toJson(body()), null, DimensionUtils.headersToMap(headers()))
                        }
                    } else {
                        // When the error body parses, its fields are kept, and the code fields are
                        // then overwritten from the HTTP status; without a body a fresh HPError is
                        // filled in the same way.
                        val errStr = post.errorBody()?.string()
                        val error: HPError? = errStr?.let {
                            val gson = GsonHolder.gson ?: Gson().also {
                                GsonHolder.gson = it
                            }
                            gson.fromJson(it, HPError::class.java)
                        }
                        val errorObj = error ?: HPError()
                        errorObj.errorCode = errorHandler.mapErrorCode(post.code())
                        errorObj.requestType = url
                        errorObj.errorCodeInt = post.code()
                        HPResponse(
                            null,
                            errorObj,
                            DimensionUtils.headersToMap(post.headers())
                        )
                    }
                } catch (e: Exception) {
                    HPResponse(null,
                        errorHandler.buildError(url, e),null)
                }
            // Called on both outcomes, so on success it receives a null error.
            errorHandler.logApiError(url,response.error)
            progressDialog.hide()
            response.data?.let {
                try {
                    val intent = Intent(
                        this@StepThreeActivityV2,
                        StepFourActivityV2::class.java
                    )
                    try {
                        val gson = GsonHolder.gson ?: Gson().also {
                            GsonHolder.gson = it
                        }
                        with(gson) {
                            // Reads response.promotion from the body; a missing key or non-object
                            // value throws, and the empty catch below then sends step four the
                            // intent without promotion extras.
                            val promotion = fromJson(it, JsonObject::class.java).getAsJsonObject("response").getAsJsonObject("promotion")
                            val status =  promotion.get("promotionStatus")
                            // The title and expiry strings are added only when promotionStatus is
                            // true.
                            if(status.asBoolean){
                                intent.putExtra(
                                    "promotion_title",
                                    promotion.get("promotionString").getAsString()
                                )
                                intent.putExtra(
                                    "promotion_sub_tile",
                                    promotion.get("promotionExpiryString").getAsString()
                                )
                            }
                        }
                    }catch (_: Exception){}
                    // A non-blank authorization header is saved as the auth token and the session
                    // is refreshed before the next screen starts.
                    response.headers?.get("authorization")?.let { token ->
                        if(!token.isNullOrBlank()) {
                            saveAuthToken(token)
                            refreshUserSession()
                        }
                    }
                    // Every activity in this task's affinity is finished first, so back from step
                    // four cannot return to the onboarding screens.
                    finishAffinity()
                    startActivity(intent)
                }catch (_: Exception){}
            } ?: run {
                showError(response.error)
            }
        }
    }

    companion object {
         /**
          * The request code that onRequestPermissionsResult matches to start submission.
          */
         const val PERMISSION_REQUEST_CODE = 0

        /**
         * Stores the typed text as the password, then updates both error labels. A blank or too
         * short password shows the minimum-length message. A valid one hides that message and,
         * only when a confirmation already exists, shows or hides the mismatch message. For
         * example, "secret12" against a confirmation "secret1" shows the mismatch text, and
         * editing the password never affects the confirmation error while the confirmation is
         * blank.
         */
        fun onPasswordTextChanged(step3: StepThreeActivityV2, charSequence: String) {
            val stepThreeBinding = step3.binding
            val userDetails = step3.onBoardingData.userDetails
            userDetails?.password = charSequence
            val currentPassword = userDetails?.password
            stepThreeBinding.setPasswordErrorTv.let { tvError ->
                if (!currentPassword.isNullOrBlank()) {
                    if(AppUtils.isValidPasswordLength(currentPassword)) {
                        tvError.text = step3.resources.getString(R.string.required)
                        tvError.visibility = View.INVISIBLE
                        val confirmPassword = userDetails?.confirmPassword
                        if (!confirmPassword.isNullOrBlank()) {
                            // The comparison is exact, so letter case and spaces count.
                            val isValid = currentPassword == confirmPassword
                            stepThreeBinding.confirmPasswordErrorTv.let { tvPasswordMismatchError ->
                                if (!isValid) {
                                    tvPasswordMismatchError.text = step3.resources.getString(R.string.password_does_not_match)
                                    tvPasswordMismatchError.visibility = View.VISIBLE
                                } else tvPasswordMismatchError.visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        tvError.visibility =  View.VISIBLE
                        tvError.text = step3.resources.getString(R.string.new_password_min_length)
                    }
                } else {
                    // A blank password gets the same minimum-length message as one that is too
                    // short.
                    tvError.visibility = View.VISIBLE
                    tvError.text = step3.resources.getString(R.string.new_password_min_length)
                }
            }
            // Recomputed after every password change, so the button follows the latest state of
            // all fields.
            stepThreeBinding.submitBtn.isEnabled = step3.isFormValid()
        }
    }
}
