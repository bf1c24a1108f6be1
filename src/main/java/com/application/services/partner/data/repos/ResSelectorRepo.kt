/*
 * Wraps three ResSelectorAPI reads, each inside BaseRepo's safeApiCall: the outlet list, plus the
 * details and the device count of one resId.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.ResSelectorAPI

class ResSelectorRepo(private val api: ResSelectorAPI) : BaseRepo() {
    suspend fun fetchOutlets() = safeApiCall { api.fetchOutlets() }

    suspend fun fetchResDetails(resId: String) = safeApiCall { api.fetchResDetails(resId) }

    suspend fun fetchDeviceCount(resId: String) = safeApiCall { api.fetchDeviceCount(resId) }
}
