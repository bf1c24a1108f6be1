/*
 * Checks the typed email on the device, then asks the login kit, through the host activity's
 * MerchantAuthLoginStatus, to send a code. The kit's callback re-enables the button, and
 * onEmailChecked picks the next step from the result.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.zmfeaturelogin.R
import com.zomato.loginkit.oauth.EmailOtpResult
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

/**
 * The first login step: the merchant's email. An email with an account gets a sign-in code and
 * goes on to the code step; any other goes on to sign-up.
 */
class PhoneLoginFragment : Fragment(R.layout.fragment_phone_login) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emailInput = view.findViewById<EditText>(R.id.etLoginEmail)
        val continueButton = view.findViewById<Button>(R.id.btnSendOtp)
        val errorText = view.findViewById<TextView>(R.id.tvLoginError)
        continueButton.setOnClickListener {
            val email = emailInput.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errorText.text = getString(R.string.enter_valid_email)
                errorText.visibility = View.VISIBLE
                return@setOnClickListener
            }
            errorText.visibility = View.GONE
            // Without a PhoneLoginActivity host or its login status, the tap ends here with the
            // error hidden and no request sent.
            val host = activity as? PhoneLoginActivity ?: return@setOnClickListener
            val status = host.merchantAuthLoginStatus ?: return@setOnClickListener
            // Disabled until the callback so repeated taps can't send several codes during one
            // wait.
            continueButton.isEnabled = false
            OauthLoginHelperImpl(status).a(LoginActionRequest.SendEmailOtp(email) { result ->
                continueButton.isEnabled = true
                onEmailChecked(email, result, errorText)
            })
        }
    }

    private fun onEmailChecked(email: String, result: EmailOtpResult, errorText: TextView) {
        val host = activity as? PhoneLoginActivity ?: return
        // Only an unregistered result with no message reaches sign-up, which carries the typed
        // email.
        when {
            // Both an account and a login hash are needed to open the code step; the hash and
            // masked email travel in its arguments.
            result.registered && result.loginHash != null -> host.showStep(
                PhoneLoginActivity.STEP_VERIFY,
                Bundle().apply {
                    putString("arg_login_hash", result.loginHash)
                    putString("arg_masked_email", result.maskedEmail)
                },
            )
            // A failed check (no connection, a refused email) says why and stays on this step.
            result.registered || !result.message.isNullOrBlank() -> {
                // A registered result without a hash, or any non-blank message, ends here; for
                // example, registered with no hash and no message shows something_went_wrong.
                errorText.text = result.message?.takeIf { it.isNotBlank() } ?: getString(R.string.something_went_wrong)
                errorText.visibility = View.VISIBLE
            }
            else -> host.showStep(PhoneLoginActivity.STEP_SIGN_UP, Bundle().apply { putString("arg_email", email) })
        }
    }

    /**
     * The activity also uses TAG as the back stack name of this first step.
     */
    companion object {
        const val TAG = "PhoneLoginFragment"
    }
}
