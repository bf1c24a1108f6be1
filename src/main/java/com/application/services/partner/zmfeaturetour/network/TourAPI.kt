package com.application.services.partner.zmfeaturetour.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import com.application.services.partner.zmfeaturetour.model.TourResponse
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The product tour's calls. */
interface TourAPI {
    /** Takes a newly onboarded outlet live: now, or at [liveAt] ("yyyy-MM-dd HH:mm:ss") when given. */
    @FormUrlEncoded
    @POST("merchant-app/onboarding/go-live")
    suspend fun goLive(
        @Field("res_id") resId: String,
        @Field("live_at") liveAt: String?,
    ): BaseResponse

    /** The outlet's product tour: its steps and the sample data its screens show. */
    @GET("merchant-app/onboarding/tour")
    suspend fun getTour(@Query("res_id") resId: String): TourResponse
}
