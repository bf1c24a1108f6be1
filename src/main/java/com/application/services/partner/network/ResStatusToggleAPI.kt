package com.application.services.partner.network

import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.login.ScheduleResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Taking the outlet offline and back online. */
interface ResStatusToggleAPI {
    @FormUrlEncoded
    @POST("merchant-app/restaurant/status")
    suspend fun updateStatus(
        @Field("res_id") resId: String,
        @Field("online") online: Boolean,
        @Field("duration_minutes") durationMinutes: Int,
        @Field("reason") reason: String?,
        @Field("push_message") pushMessage: String?,
        @Field("extras") extras: String?,
    ): ResStatusToggleResponse

    /** Schedules the outlet offline between two times ("yyyy-MM-dd HH:mm:ss") for a reason. */
    @FormUrlEncoded
    @POST("merchant-app/restaurant/schedule-off")
    suspend fun scheduleOff(
        @Field("res_id") resId: String,
        @Field("start_time") startTime: String,
        @Field("end_time") endTime: String,
        @Field("reason_id") reasonId: Int,
        @Field("silent") silent: Boolean,
        @Field("push_message") pushMessage: String?,
        @Field("extras") extras: String?,
    ): ResStatusToggleResponse

    /** Why the outlet may go offline now, and when it may come back by itself (the turn-off page). */
    @GET("merchant-app/restaurant/off-reasons")
    suspend fun getRestaurantOff(@Query("res_id") resId: String): RestaurantOff

    /** The outlet's time off ahead or running, asked with the count of orders still running on it. */
    @GET("merchant-app/restaurant/schedule-off")
    suspend fun getSchedule(
        @Query("res_id") resId: String,
        @Query("active_orders") activeOrders: Int,
    ): ScheduleResponse
}
