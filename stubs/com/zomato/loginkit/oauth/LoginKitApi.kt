/* Stand-in for the sign-in kit (com.zomato.loginkit): the sign-in server calls the kit makes. */
package com.zomato.loginkit.oauth

import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginKitApi {
    @FormUrlEncoded
    @POST("oauth/email/otp")
    fun sendEmailOtp(@Field("email") email: String): retrofit2.Call<JsonObject>

    @FormUrlEncoded
    @POST("oauth/email/otp/resend")
    fun resendEmailOtp(@Field("login_hash") loginHash: String): retrofit2.Call<JsonObject>

    @FormUrlEncoded
    @POST("oauth/email/verify")
    fun verifyEmailOtp(@Field("login_hash") loginHash: String, @Field("otp") otp: String): retrofit2.Call<JsonObject>

    @FormUrlEncoded
    @POST("oauth/email/signup")
    fun signUp(@Field("email") email: String, @Field("name") name: String): retrofit2.Call<JsonObject>
}
