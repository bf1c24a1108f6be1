package com.application.services.partner.network.oauth

import android.content.Intent
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.callbacks.AuthCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.POST

/** The app's side of the sign-in kit: signing the merchant in afresh and out. */
class MerchantOAuthLoginHelperImpl {

    interface LogoutApi {
        @POST("oauth/logout")
        fun logout(): Call<Unit>

        @POST("oauth/logout-all")
        fun logoutAll(): Call<Unit>
    }

    /**
     * Signs in with another account: opens the app's login screen in a task of its own, which leads to the home
     * once signed in. [callback] hears the start.
     */
    fun login(callback: AuthCallback) {
        callback.onStart()
        val app = MerchantApp.getInstance()
        app.startActivity(Intent().setClassName(app, SplashActivity.LOGIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Ends the session at the server, then forgets it here (the token, the user and the outlet)
     * and starts the app over from its launcher, which leads to the login. A refused or failed
     * call keeps the session; [callback] hears the start and the result. With [allDevices] every session of the user
     * ends, on every device.
     */
    fun logout(callback: AuthCallback, allDevices: Boolean = false) {
        callback.onStart()
        MainScope().launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val api = RetrofitHelper.createService(LogoutApi::class.java, "Zomato-Android-Merchant")
                    (if (allDevices) api.logoutAll() else api.logout()).execute()
                }
            }
            if (result.getOrNull()?.isSuccessful != true) {
                callback.onFailure(result.exceptionOrNull()?.message ?: result.getOrNull()?.message(), null)
                return@launch
            }
            listOf("access_token", "user_id_str", "res_id", "RESTAURANT").forEach { AppPreferences.removePreference(it) }
            callback.onSuccess()
            val app = MerchantApp.getInstance()
            app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
                app.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
