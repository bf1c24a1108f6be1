/*
 * Runs a two-stage phone-and-OTP screen that sets a password, either for sign-up or for a password
 * reset depending on the stored "isUserNew" flag. onCreate binds the views, removes the OTP and
 * password fields from the grid, and attaches text watchers that show errors for each field and
 * recompute Next through isFormValid. Next first calls initiateOtpRequest, whose coroutine
 * requestOtp posts the number and, on success, adds the removed fields back and sets isOtpFlow.
 * After that, Next calls submitPassword, which launches signUp and closes the screen on success.
 * SmsReceiver.callback is shared state: onCreate sets it to fill the OTP field, and onDestroy
 * replaces it with a no-op.
 */
package com.elsavo.app.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import android.view.View
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout
import com.elsavo.app.model.AppUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.bindTextWatcher
import com.elsavo.app.v2.utilities.userPrefs
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class NewUserActivity : BaseHPActivity() {

    lateinit var pwdTextInputEditText: TextInputLayout
    lateinit var pwdEditText: EditText
    lateinit var confirmPwdTextInputEditText: TextInputLayout
    lateinit var confirmPwdEditText: EditText
    lateinit var phNoPwdEditText: EditText
    lateinit var otpEditText: EditText
    lateinit var otpTextInputEditText: TextInputLayout
    lateinit var phNoErrorTextView: TextView
    lateinit var pwdErrorTextView: TextView
    lateinit var confirmPwdErrorTextView: TextView
    lateinit var parentGridLayout: GridLayout
    lateinit var nextButton: Button
    lateinit var backHiv: View

    /**
     * Set to true after each successful OTP send in requestOtp.
     */
    var otpRequested = false
    /**
     * False while only the phone field is shown; requestOtp sets it to true and nothing shown
     * resets it. It chooses both the branch of isFormValid and what Next does.
     */
    var isOtpFlow = false
    lateinit var otpResendButton: Button


    companion object {

        /**
         * The password length is checked first; the confirmation is compared only when the length
         * passes and the confirmation is non-blank. A too-short password therefore leaves any
         * earlier confirmation error as it is. Next is refreshed in every case.
         */
        fun validatePasswordFields(activity: NewUserActivity) {
            val pwd = activity.pwdEditText.text?.trim()?.toString()
            if (pwd.isNullOrBlank() || !AppUtils.isValidPasswordLength(pwd)) {
                showError(activity.pwdErrorTextView, activity.resources.getString(R.string.new_password_min_length))
            } else {
                clearError(activity.pwdErrorTextView)

                val confirmPwd = activity.confirmPwdEditText.text?.trim()?.toString()
                if (!confirmPwd.isNullOrBlank()) {
                    if (pwd != confirmPwd) {
                        showError(activity.confirmPwdErrorTextView, activity.resources.getString(R.string.password_does_not_match))
                    } else {
                        clearError(activity.confirmPwdErrorTextView)
                    }
                }
            }
            activity.nextButton.isEnabled = activity.isFormValid()
        }

        /**
         * A null view throws NullPointerException through the !! operator.
         */
        fun showError(textView: TextView?, message: String) {
            textView!!.text = message
        }

        fun clearError(textView: TextView?) {
            textView!!.text = ""
        }
    }

    /**
     * In the OTP stage, every value is trimmed: the OTP must be exactly 6 characters, the password
     * must pass the length check, and it must equal the confirmation. For example, an OTP of
     * "12345 " trims to 5 characters and returns false.
     */
    fun isFormValid(): Boolean {
        if (isOtpFlow) {
            val otp = otpEditText.text?.trim()?.toString()
            val pwd = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()

            return otp != null &&
                    otp.length == 6 &&
                    AppUtils.isValidPasswordLength(pwd!!) &&
                    pwd == confirmPwd

        } else {
            // Initial phone input state
            val phone = phNoPwdEditText.text?.trim()?.toString()
            // In the phone stage, validity depends only on the trimmed phone number.
            return AppUtils.isValidPhoneNumber(phone)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user)

        pwdEditText = findViewById(R.id.newUserPasswordET)
        confirmPwdEditText = findViewById(R.id.newUserConfirmPasswordET)
        phNoPwdEditText = findViewById(R.id.newUserEmailET)
        pwdTextInputEditText = findViewById(R.id.newUserPasswordTIL)
        confirmPwdTextInputEditText = findViewById(R.id.newUserConfirmPasswordTIL)
        phNoErrorTextView = findViewById(R.id.newUserEmailErrorText)
        pwdErrorTextView=findViewById(R.id.newUserPasswordErrorText)
        confirmPwdErrorTextView=findViewById(R.id.newUserConfirmPasswordErrorText)
        val activityTitle = findViewById<TextView>(R.id.newUserTitle)
        parentGridLayout = findViewById(R.id.newUserParentGL)
        otpEditText = findViewById(R.id.et_otp)
        nextButton = findViewById(R.id.newUserNextBTN)
        otpTextInputEditText = findViewById(R.id.til_otp)
        val otpErrorTextView = findViewById<TextView>(R.id.tv_otp_error)

        otpResendButton = findViewById(R.id.otpResendBTN)

        otpResendButton.setOnClickListener {
            initiateOtpRequest()
        }

        backHiv = findViewById(R.id.back_hiv)
        // An OTP read from SMS is put into the field, and Next is recomputed right away.
        SmsReceiver.callback = { otp ->
            otpEditText.setText(otp)
            nextButton.isEnabled = isFormValid()
        }


        // The default of true means a missing key gives the sign-up title. requestOtp reads the
        // same key to pick its "source" value.
        if (userPrefs().getBoolean("isUserNew", true)) {
            activityTitle.text = resources.getString(R.string.title_activity_new_user)
        } else {
            activityTitle.text = resources.getString(R.string.title_activity_forgot_password_dialog)
        }

        clearError(phNoErrorTextView)
        clearError(pwdErrorTextView)
        clearError(otpErrorTextView)
        clearError(confirmPwdErrorTextView)


        // Removing these fields leaves only the phone input in the grid. requestOtp appends them
        // again in this same order.
        parentGridLayout.removeView(otpTextInputEditText)
        parentGridLayout.removeView(pwdTextInputEditText)
        parentGridLayout.removeView(confirmPwdTextInputEditText)

        nextButton.text=resources.getString(R.string.next)
        // isOtpFlow is still false here, so this enabled state reflects the phone number alone.
        nextButton.isEnabled = isFormValid()

        // Each keystroke clears the phone error at once. After a 1000 ms pause, the invalid-number
        // message appears only for non-blank text that fails validation, so a blank field shows no
        // error.
        phNoPwdEditText.bindTextWatcher(lifecycleOwner = this, debounceDelay = 1000L, onDebouncedTextChanged ={
            val phoneNumber = phNoPwdEditText.text?.trim()?.toString()

            if (!phoneNumber.isNullOrBlank() && !AppUtils.isValidPhoneNumber(phoneNumber)) {
                showError(phNoErrorTextView, resources.getString(R.string.invalid_phone_number))
            } else {
                clearError(phNoErrorTextView)
            }

            nextButton.isEnabled = isFormValid()
        }, onTextChanged = {
            clearError(phNoErrorTextView)
            nextButton.isEnabled = isFormValid()
        })

        // After each change, blank text shows "required" and fewer than 6 characters shows the
        // invalid message. Six or more characters clear the error, but isFormValid accepts exactly
        // 6, so 7 characters show no error and still leave Next disabled.
        otpEditText.bindTextWatcher(
            afterTextChanged = {
                val otp = otpEditText.text?.trim()?.toString()

                if (!otp.isNullOrBlank()) {
                    if (otp.length < 6) {
                        showError(otpErrorTextView,  getString(R.string.invalid_otp))
                    } else {
                        clearError(otpErrorTextView)
                    }
                } else {
                    showError(otpErrorTextView, getString(R.string.required))
                }

                nextButton.isEnabled = isFormValid()
            },
            onTextChanged = {
                clearError(otpErrorTextView)
                nextButton.isEnabled = isFormValid()
            }
        )


        // Both callbacks rerun the full password check, so an edit to the password also updates
        // the mismatch error.
        pwdEditText.bindTextWatcher(onTextChanged = { validatePasswordFields(this) },onChange = { validatePasswordFields(this) })

        // afterTextChanged shows the mismatch or "required" error at once and refreshes Next. The
        // debounced callback shows only the mismatch again after a 1000 ms pause and does not
        // touch Next.
        confirmPwdEditText.bindTextWatcher(lifecycleOwner = this, debounceDelay = 1000L, onDebouncedTextChanged = {
            val pwd = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()

            if (!confirmPwd.isNullOrBlank()&& pwd != confirmPwd) {
                showError(confirmPwdErrorTextView, getString(R.string.password_does_not_match))
            }


        }, onTextChanged = {
            clearError(confirmPwdErrorTextView)
            nextButton.isEnabled = isFormValid()
        }, afterTextChanged = {
            val pwd = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()

            if (!confirmPwd.isNullOrBlank()) {
                if (confirmPwd != pwd) {
                    showError(confirmPwdErrorTextView, getString(R.string.password_does_not_match))
                } else {
                    clearError(confirmPwdErrorTextView)
                }
            } else {
                showError(confirmPwdErrorTextView, getString(R.string.required))
            }

            nextButton.isEnabled = isFormValid()
        })

        // One button has two roles, chosen by isOtpFlow.
        nextButton.setOnClickListener {
            if (!isOtpFlow) {
                initiateOtpRequest()
            } else {
                submitPassword()
            }
        }


        backHiv.setOnClickListener{

            finish()
        }


    }

    override fun onDestroy() {
        // The no-op lambda keeps an SMS that arrives after destruction from writing into this
        // activity's views.
        SmsReceiver.callback = { }
        super.onDestroy()
    }

    /** Asks for an OTP to the typed phone number, or shows why the number is not valid. */
    fun initiateOtpRequest() {
        // The number is trimmed before validation, as in the phone watcher.
        val phoneNumber = phNoPwdEditText.text.trim().toString()
        if (AppUtils.isValidPhoneNumber(phoneNumber)) {
            getProgressDialog().show()
            // The progress dialog is shown before launch, and requestOtp dismisses it after the
            // post returns.
            launch(coroutineContext) { requestOtp(phoneNumber) }
        } else {
            showError(phNoErrorTextView, resources.getString(R.string.invalid_phone_number))
        }
    }

    /** Sets the new password with the OTP once it is long enough and confirmed, or shows the rule it breaks. */
    fun submitPassword() {
        // Only the first broken rule is shown, length before match. The password is sent
        // untrimmed, while the OTP and phone number are trimmed.
        val password = pwdEditText.text.toString()
        when {
            !AppUtils.isValidPasswordLength(password) ->
                showError(pwdErrorTextView, resources.getString(R.string.password_should_be_alphanumeric))
            password != confirmPwdEditText.text.toString() ->
                showError(confirmPwdErrorTextView, resources.getString(R.string.password_does_not_match))
            else -> {
                getProgressDialog().show()
                launch(coroutineContext) {
                    signUp(password, otpEditText.text.trim().toString(), phNoPwdEditText.text.trim().toString())
                }
            }
        }
    }

    /**
     * Sends an OTP to [phoneNumber]; once it is sent the OTP and password fields join the grid
     * and Next submits the password.
     */
    suspend fun requestOtp(phoneNumber: String) {
        // The same flag that chose the title decides whether the server gets "sign_up" or
        // "forgot_password".
        val source = if (userPrefs().getBoolean("isUserNew", true)) "sign_up" else "forgot_password"
        val (_, error) = repository.value.postRequest(
            NetworkConstants.SEND_OTP_URL,
            hashMapOf("userPhoneNumber" to phoneNumber, "source" to source)
        )
        // The dialog is dismissed before the error check, so it closes on both outcomes. On error,
        // isOtpFlow stays unchanged and Next keeps requesting an OTP.
        getProgressDialog().dismiss()
        if (error != null) {
            showError(error)
            return
        }
        otpRequested = true
        // The guard keeps a resend from adding the same views again; adding a view that already
        // has a parent throws IllegalStateException.
        if (!isOtpFlow) {
            isOtpFlow = true
            parentGridLayout.addView(otpTextInputEditText)
            parentGridLayout.addView(pwdTextInputEditText)
            parentGridLayout.addView(confirmPwdTextInputEditText)
            nextButton.text = resources.getString(R.string.submit)
        }
        // In the OTP stage this disables Next until the OTP and both password fields are valid.
        nextButton.isEnabled = isFormValid()
    }

    /** Sets [password] for [mobileNumber] with its [otp]; the screen closes once it is set. */
    suspend fun signUp(password: String, otp: String, mobileNumber: String) {
        // The phone number, OTP and password go in one request body.
        val (_, error) = repository.value.postRequest(
            NetworkConstants.BaseUrlConstants.SET_PASSWORD,
            body = hashMapOf("userPhoneNumber" to mobileNumber, "otp" to otp, "password" to password)
        )
        getProgressDialog().dismiss()
        if (error != null) {
            showError(error)
            return
        }
        // The screen closes only on success; on error the entered values stay for a retry.
        finish()
    }

}
