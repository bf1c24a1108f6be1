package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.DeliverySettingsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The outlet's delivery settings. */
interface DeliverySettingsAPI {
    /** Whether the outlet takes delivery orders, and the reasons it may give for turning them off. */
    @GET("merchant-app/delivery-settings")
    suspend fun getSettings(@Query("res_id") resId: String): DeliverySettingsResponse

    /** Turns delivery on, or off for the picked reason (back on by itself at autoOnAt when given). */
    @FormUrlEncoded
    @POST("merchant-app/delivery-settings/status")
    suspend fun setStatus(
        @Field("res_id") resId: String,
        @Field("enabled") enabled: Boolean,
        @Field("reason_id") reasonId: String?,
        @Field("reason") reason: String?,
        @Field("auto_on_at") autoOnAt: String?,
    ): BaseResponse
}
