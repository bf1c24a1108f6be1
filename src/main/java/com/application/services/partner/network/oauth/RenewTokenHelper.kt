package com.application.services.partner.network.oauth

import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.POST

/**
 * Trades the stored access token for a new one; the network kit calls it when the server no longer
 * accepts the token. A refused renewal leaves the stored token as it was.
 */
object RenewTokenHelper {

    class RenewTokenResponse(val access_token: String?)

    interface RenewTokenApi {
        @POST("oauth/token/renew")
        fun renew(): Call<RenewTokenResponse>
    }

    @JvmStatic
    fun renewToken() {
        val preferences = ZomatoNetworkKitPreferences.instance ?: return
        val response = RetrofitHelper.createService(RenewTokenApi::class.java, "Zomato-Android-Merchant").renew().execute()
        response.body()?.access_token?.takeIf { response.isSuccessful }?.let { preferences.setAccessToken(it) }
    }
}
