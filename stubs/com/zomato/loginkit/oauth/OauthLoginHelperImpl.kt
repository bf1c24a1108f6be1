/*
 * Stand-in for the sign-in kit (com.zomato.loginkit), which no registry serves: carries out a sign-in
 * step against the app's server (the network kit's base URL) off the main thread, and reports to the
 * app on the main thread: E when it starts, p0 with the access token or P with the reason, then W.
 */
package com.zomato.loginkit.oauth

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.a_2
import com.zomato.loginkit.b_2
import com.zomato.loginkit.model.LoginDetails
import java.util.concurrent.Executors

class OauthLoginHelperImpl(private val status: a_2) {

    fun performAction(request: LoginActionRequest) = a(request)

    fun a(request: LoginActionRequest) {
        val api = RetrofitHelper.createService(LoginKitApi::class.java, "Zomato-Android-Merchant")
        when (request) {
            is LoginActionRequest.SendEmailOtp -> run(api.sendEmailOtp(request.email)) { body, error ->
                request.onResult(EmailOtpResult(
                    registered = body?.get("registered")?.asBoolean == true,
                    loginHash = body?.string("login_hash"),
                    maskedEmail = body?.string("masked_email"),
                    message = error ?: body?.string("message"),
                ))
            }
            is LoginActionRequest.l_2 -> run(api.resendEmailOtp(request.hash)) { _, error -> request.listener?.a(error == null) }
            is LoginActionRequest.k_2 -> main.post { request.listener?.a(true) }
            is LoginActionRequest.VerifyEmailOtp -> signIn("verify_email_otp", api.verifyEmailOtp(request.loginHash, request.otp), request.callback)
            is LoginActionRequest.c_2 -> signIn("email_signup", api.signUp(request.signup.email, request.signup.name), null)
        }
    }

    private fun signIn(name: String, call: retrofit2.Call<JsonObject>, callback: com.zomato.loginkit.callbacks.AuthCallback?) {
        val requestStatus = b_2(name)
        status.E(requestStatus)
        callback?.onStart()
        run(call) { body, error ->
            val token = body?.string("access_token")
            if (error == null && token != null) {
                status.p0(requestStatus, LoginDetails(token, body.string("user_id")))
                callback?.onSuccess()
            } else {
                val code = body?.string("code")
                status.P(requestStatus, com.zomato.loginkit.model.b_2(error ?: body?.string("message"), code))
                callback?.onFailure(error ?: body?.string("message"), code)
            }
            status.W(requestStatus)
        }
    }

    /** Makes the call off the main thread; onDone gets the answer's body or why there is none. */
    private fun run(call: retrofit2.Call<JsonObject>, onDone: (JsonObject?, String?) -> Unit) {
        worker.execute {
            val (body, error) = try {
                val response = call.execute()
                val body = response.body() ?: response.errorBody()?.string()?.let {
                    runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject }.getOrNull()
                }
                val failed = !response.isSuccessful || body?.string("status") == "failed"
                body to if (failed) (body?.string("message") ?: "Sign-in failed") else null
            } catch (e: java.io.IOException) {
                null to (e.message ?: "No connection")
            }
            main.post { onDone(body, error) }
        }
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private companion object {
        val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "login-kit").apply { isDaemon = true } }
        val main = Handler(Looper.getMainLooper())
    }
}
