package com.zomato.android.zcommons.utils

import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The calls an api-on-tap action makes (ApiOnTapHelper), to the url the action names. */
interface APIInterface {
    @GET
    fun callGetApiOnTap(@Url url: String, @QueryMap params: Map<String, String>): Call<Any>

    /** Posts the params as a JSON object. */
    @POST
    fun callApiOnTap(@Url url: String, @Body params: HashMap<String, Any?>): Call<Any>

    @POST
    fun callApiOnTapForm(@Url url: String, @Body body: FormBody): Call<Any>

    @POST
    fun callApiOnTapWithJSonContent(@Url url: String, @Body body: RequestBody): Call<Any>
}
