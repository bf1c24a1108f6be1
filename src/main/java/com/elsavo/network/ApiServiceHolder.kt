package com.elsavo.network

import com.google.gson.JsonElement
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The supplies module's calls: generic requests to a path of NetworkConstants, through the app's network kit. */
object ApiServiceHolder {
    interface ApiService {
        @POST
        suspend fun post(
            @Url url: String,
            @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
            @Body body: Any,
            @HeaderMap headers: Map<String, String>,
        ): Response<JsonElement>
    }

    val api: ApiService
        get() = RetrofitHelper.createService(ApiService::class.java, "Zomato-Android-Merchant")
}
