package com.application.services.partner.zmfeaturetour.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The product tour's calls. */
interface TourAPI {
    /** Takes a newly onboarded outlet live: now, or at [liveAt] ("yyyy-MM-dd HH:mm:ss") when given. */
    @FormUrlEncoded
    @POST("merchant-app/onboarding/go-live")
    suspend fun goLive(
        @Field("res_id") resId: String,
        @Field("live_at") liveAt: String?,
    ): BaseResponse
}
