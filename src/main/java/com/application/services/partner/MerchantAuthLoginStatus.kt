/*
 * Connects the login kit to an optional activity and an optional AuthLoginListener. Start,
 * success, failure and end callbacks are forwarded to the listener, and are dropped when there is
 * none. Login action requests go through a new OauthLoginHelperImpl that receives this object.
 */
package com.application.services.partner

import android.app.Activity
import android.app.Dialog
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class MerchantAuthLoginStatus(val activity: Activity? = null, val listener: AuthLoginListener? = null) :
    com.zomato.loginkit.a_2 {
    /**
     * Built from the activity on first read and then kept. With no activity it stays null, and the
     * build is tried again on every read.
     */
    var loginHelper: com.zomato.loginkit.helpers.d_2? = null
        get() {
            if (field == null) {
                field = activity?.let { com.zomato.loginkit.helpers.d_2(it) }
            }
            return field
        }

    override fun o(hash: String, listener: com.zomato.loginkit.helpers.b_2?) {
        val request = LoginActionRequest.l_2(hash, listener)
        // Creates a new helper for each request and hands it this object for the callbacks.
        OauthLoginHelperImpl(this).a(request)
    }


    override fun P(status: com.zomato.loginkit.b_2?, details: com.zomato.loginkit.model.b_2?) {
        this.listener?.onLoginFailure(status, details)
    }

    override fun Y(dialog: Dialog) {
        dialog.show()
    }

    override fun q(listener: com.zomato.loginkit.helpers.b_2?) {
        val request = LoginActionRequest.k_2(listener)
        OauthLoginHelperImpl(this).a(request)
    }

    override fun E(status: com.zomato.loginkit.b_2?) {
        this.listener?.onLoginStart(status)
    }

    override fun p0(status: com.zomato.loginkit.b_2?, loginDetails: LoginDetails) {
        this.listener?.onLoginSuccess(status, loginDetails)
    }

    override fun W(status: com.zomato.loginkit.b_2?) {
        this.listener?.onLoginEnd(status)
    }
}
