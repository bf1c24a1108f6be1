/* Stand-in for the sign-in kit (com.zomato.loginkit): the sign-in steps the app asks the kit for. */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.callbacks.AuthCallback
import com.zomato.loginkit.helpers.b_2
import com.zomato.loginkit.model.g_2

/** What sending a sign-in code to an email found. */
data class EmailOtpResult(
    val registered: Boolean,
    val loginHash: String?,
    val maskedEmail: String?,
    val message: String?,
)

sealed class LoginActionRequest {
    /**
     * Sends a sign-in code to an email. onResult hears whether the email has an account and, if
     * so, the login hash the code is kept under and the email as shown to the merchant.
     */
    class SendEmailOtp(val email: String, val onResult: (EmailOtpResult) -> Unit) : LoginActionRequest()

    /** Signs in with the code sent for a login hash. */
    class VerifyEmailOtp(val loginHash: String, val otp: String, val resend: Boolean, val callback: AuthCallback?) : LoginActionRequest()

    /** Signs up a new merchant by email and name. */
    class c_2(val signup: g_2) : LoginActionRequest()

    /** Sends a new code for a login hash. */
    class l_2(val hash: String, val listener: b_2?) : LoginActionRequest()

    /** Drops the sign-in in progress. */
    class k_2(val listener: b_2?) : LoginActionRequest()
}
