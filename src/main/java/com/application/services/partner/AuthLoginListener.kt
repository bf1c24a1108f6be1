package com.application.services.partner

import com.zomato.loginkit.model.LoginDetails

/** What the sign-in screen hears from the sign-in kit, through MerchantAuthLoginStatus. */
interface AuthLoginListener {
    fun onLoginStart(status: com.zomato.loginkit.b_2?)

    fun onLoginSuccess(status: com.zomato.loginkit.b_2?, loginDetails: LoginDetails)

    fun onLoginFailure(status: com.zomato.loginkit.b_2?, details: com.zomato.loginkit.model.b_2?)

    fun onLoginEnd(status: com.zomato.loginkit.b_2?)
}
