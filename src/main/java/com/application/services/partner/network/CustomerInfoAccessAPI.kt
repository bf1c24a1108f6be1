package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.CustomerInfoAccessResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The outlet's access to its customers' details. */
interface CustomerInfoAccessAPI {
    @GET("merchant-app/customer-info-access")
    suspend fun getPage(@Query("res_id") resId: String): CustomerInfoAccessResponse

    /** Registers the outlet for access; the answer is the page as it now stands. */
    @FormUrlEncoded
    @POST("merchant-app/customer-info-access/register")
    suspend fun register(@Field("res_id") resId: String): CustomerInfoAccessResponse

    /** Stops the outlet's access; a refusal comes back with status "failed". */
    @FormUrlEncoded
    @POST("merchant-app/customer-info-access/unregister")
    suspend fun unregister(@Field("res_id") resId: String): BaseResponse
}
