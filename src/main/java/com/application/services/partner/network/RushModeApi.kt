/*
 * Reads and sets rush mode on one path, GET to read and a form POST to change it; both return the
 * same UI response type.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Rush mode: the outlet's busy-hours switch. */
interface RushModeApi {
    /**
     * This is a read only.
     */
    @GET("merchant-app/rush-mode")
    suspend fun getRushMode(@Query("res_id") resId: String): OrderRushModeUiResponse

    /**
     * When [option] is null, Retrofit leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("merchant-app/rush-mode")
    suspend fun setRushMode(
        @Field("res_id") resId: String,
        @Field("active") active: Boolean,
        @Field("option") option: Int?,
    ): OrderRushModeUiResponse
}
