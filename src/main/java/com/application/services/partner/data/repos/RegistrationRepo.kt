/*
 * Sends the device's details to RegistrationAPI inside BaseRepo's safeApiCall and returns its
 * Result of a BaseResponse.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.network.RegistrationAPI

class RegistrationRepo(private val api: RegistrationAPI) : BaseRepo() {

    /**
     * The field map reaches the API exactly as given, with no keys added or dropped.
     */
    suspend fun saveDeviceDetails(fields: Map<String, Any>): Result<BaseResponse> =
        safeApiCall { api.saveDeviceDetails(fields) }
}
