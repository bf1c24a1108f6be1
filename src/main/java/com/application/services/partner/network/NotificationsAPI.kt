/*
 * Suspend Retrofit calls for one outlet's notification settings: one reads them, and two form
 * POSTs each change one setting and answer with a BaseResponse.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationSettingsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The outlet's notification settings. */
interface NotificationsAPI {
    /**
     * A suspend call that returns the body directly, so a non-2xx answer is thrown as an
     * HttpException rather than returned.
     */
    @GET("merchant-app/notification/settings")
    suspend fun getSettings(@Query("res_id") resId: String): NotificationSettingsResponse

    /**
     * Form-encoded: the Boolean is sent as the text "true" or "false", and each call changes the
     * one preference named by [key].
     */
    @FormUrlEncoded
    @POST("merchant-app/notification/preference")
    suspend fun updatePreference(
        @Field("res_id") resId: String,
        @Field("key") key: String,
        @Field("enabled") enabled: Boolean,
    ): BaseResponse

    /**
     * This has the same form shape as updatePreference, but the setting is chosen by the Int
     * [count] instead of a name.
     */
    @FormUrlEncoded
    @POST("merchant-app/notification/subscription")
    suspend fun updateSubscription(
        @Field("res_id") resId: String,
        @Field("count") count: Int,
        @Field("enabled") enabled: Boolean,
    ): BaseResponse
}
