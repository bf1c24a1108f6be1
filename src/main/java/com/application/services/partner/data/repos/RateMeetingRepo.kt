package com.application.services.partner.data.repos

import com.application.services.partner.network.RateMeetingAPI

class RateMeetingRepo(private val api: RateMeetingAPI) : BaseRepo() {
    suspend fun getRatingPage(meetingId: String?, kamId: String?) = safeApiCall { api.getRatingPage(meetingId, kamId) }

    /** Sends the given parameters; those without a value are left out. */
    suspend fun submitRating(params: Map<String, String?>) = safeApiCall {
        api.submitRating(params.filterValues { it != null }.mapValues { it.value!! })
    }
}
