/*
 * Loads a meeting's rating page, then posts the rating back as a form.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.RateMeetingResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Rating a meeting with the account manager. */
interface RateMeetingAPI {
    /**
     * Either id may be null, and Retrofit then leaves that query parameter out of the URL.
     */
    @GET("merchant-app/meeting/rating")
    suspend fun getRatingPage(
        @Query("meeting_id") meetingId: String?,
        @Query("kam_id") kamId: String?,
    ): RateMeetingResponse

    /**
     * Each map entry becomes one form field, so the caller's keys must be the names the server
     * reads.
     */
    @FormUrlEncoded
    @POST("merchant-app/meeting/rating")
    suspend fun submitRating(@FieldMap params: Map<String, String>): BaseResponse
}
