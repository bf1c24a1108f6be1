/*
 * Declares a Retrofit service of generic calls, each given its path per call through @Url, and
 * exposes an instance made through RetrofitHelper.
 */
package com.elsavo.network

import com.google.gson.JsonElement
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The supplies module's calls: generic requests to a path of NetworkConstants, through the app's network kit. */
object ApiServiceHolder {
    /**
     * Each call returns Response, so HTTP errors arrive as unsuccessful responses rather than
     * exceptions; network failures still throw from the suspend call.
     */
    interface ApiService {
        @GET
        suspend fun get(
            @Url urlPath: String,
            @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
            @HeaderMap headers: Map<String, String>,
        ): Response<JsonElement>

        @POST
        suspend fun post(
            @Url urlPath: String,
            @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
            @Body body: Any,
            @HeaderMap headers: Map<String, String>,
        ): Response<JsonElement>

        @PUT
        suspend fun put(
            @Url urlPath: String,
            @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
            @Body body: Any,
            @HeaderMap headers: Map<String, String>,
        ): Response<JsonElement>

        @HTTP(method = "DELETE", hasBody = true)
        suspend fun delete(
            @Url urlPath: String,
            @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
            @Body body: Any,
            @HeaderMap headers: Map<String, String>,
        ): Response<JsonElement>

        /** Uploads one sign-up document (step 2) of a sales lead as multipart. */
        @Multipart
        @POST
        suspend fun uploadDocument(
            @Url urlPath: String,
            @Part("content") content: RequestBody,
            @Part("salesLeadId") salesLeadId: RequestBody,
            @Part file: MultipartBody.Part,
        ): Response<JsonElement>
    }

    /**
     * A getter, not a stored value: every access calls createService again.
     */
    val apiService: ApiService
        get() = RetrofitHelper.createService(ApiService::class.java, "Zomato-Android-Merchant")
}
