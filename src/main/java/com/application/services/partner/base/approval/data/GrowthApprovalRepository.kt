/*
 * Each method passes its arguments to the matching GrowthApprovalApi call inside BaseRepo's
 * safeApiCall and adds the outlet id read from AppPreferences.resId when the call runs, so a
 * repository built once follows a change of outlet.
 */
package com.application.services.partner.base.approval.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.AppPreferences

/** The growth approvals of the outlet picked in the app. */
class GrowthApprovalRepository(private val api: GrowthApprovalApi) : BaseRepo() {

    /**
     * The detail sheet calls this with an empty action to load one request by its id.
     */
    suspend fun fetchApprovalTracking(requestId: String, action: String): Result<ApprovalTrackingResponse> =
        safeApiCall { api.fetchApprovalTracking(AppPreferences.resId, requestId, action) }

    suspend fun fetchAdDetails(requestIds: String): Result<AdDetailsResponse> =
        safeApiCall { api.fetchAdDetails(AppPreferences.resId, requestIds) }

    suspend fun getApprovals(compact: Boolean): Result<PendingApprovalResponse> =
        safeApiCall { api.fetchPendingApprovals(AppPreferences.resId, compact) }

    suspend fun sendAction(request: PendingApprovalActionRequest): Result<PendingApprovalActionResponse> =
        safeApiCall { api.sendAction(AppPreferences.resId, request) }
}
