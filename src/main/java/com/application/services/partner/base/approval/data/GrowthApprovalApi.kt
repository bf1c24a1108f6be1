package com.application.services.partner.base.approval.data

import retrofit2.http.GET
import retrofit2.http.Query

/** The growth approvals service: where the outlet's approval requests stand. */
interface GrowthApprovalApi {

    /** The requests of the outlet (of one request when requestId is given), filtered by action ("" for all). */
    @GET("merchant-app/growth/approval/tracking")
    suspend fun fetchApprovalTracking(
        @Query("res_id") resId: String,
        @Query("request_id") requestId: String,
        @Query("action") action: String,
    ): ApprovalTrackingResponse
}
