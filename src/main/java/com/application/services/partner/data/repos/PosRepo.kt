/*
 * Fetches POS details for one tab id through PosAPI, wrapped in BaseRepo's safeApiCall.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.PosAPI

class PosRepo(private val api: PosAPI) : BaseRepo() {
    suspend fun fetchPosDetails(tabId: Int) = safeApiCall { api.fetchPosDetails(tabId) }
}
