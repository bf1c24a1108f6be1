/*
 * Fetches the outlet's info through OutletInfoAPI. The call runs inside BaseRepo's safeApiCall, so
 * the caller gets back a Result.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.network.OutletInfoAPI

class OutletInfoRepo(private val api: OutletInfoAPI) : BaseRepo() {
    suspend fun getOutletInfo(): Result<OutletInfoResponse> = safeApiCall { api.getOutletInfo() }
}
