package com.application.services.partner.base.approval.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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

    /** The ads of the outlet's requests [requestIds] (ids joined with ","), as the ad details page shows them. */
    @GET("merchant-app/growth/approval/ad-details")
    suspend fun fetchAdDetails(
        @Query("res_id") resId: String,
        @Query("request_ids") requestIds: String,
    ): AdDetailsResponse

    /** The approvals waiting on the outlet: its offers when compact, else its ads. */
    @GET("merchant-app/growth/approval/pending")
    suspend fun fetchPendingApprovals(
        @Query("res_id") resId: String,
        @Query("compact") compact: Boolean,
    ): PendingApprovalResponse

    /** Approves or rejects the outlet's requests. */
    @POST("merchant-app/growth/approval/action")
    suspend fun sendAction(
        @Query("res_id") resId: String,
        @Body request: PendingApprovalActionRequest,
    ): PendingApprovalActionResponse
}
