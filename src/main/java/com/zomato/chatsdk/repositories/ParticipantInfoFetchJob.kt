/*
 * Fetches a group's participants once and posts the API response to the repository's participant
 * LiveData. If the call throws, it posts an error response built from the exception's text
 * instead.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse

internal class ParticipantInfoFetchJob(
    private val repo: ParticipationInfoRepo,
    private val groupId: String
) {

    suspend fun run() {
        try {
            val apiResponse = repo.executeApiCall {
                repo.chatCoreApiService.getParticipantInfo(
                    groupId = groupId,
                )
            }
            AnalyticsTracker2.trackApiResponse(apiResponse)
            repo.participantInfoLiveData.postValue(apiResponse)
        } catch (e: Exception) {
            val errorMessage = e.toString()
            repo.participantInfoLiveData.postValue(ApiResponse.error(errorMessage))
            // Failures are logged under the literal path alpha/group/participants, not a URL built
            // by ApiUrlBuilder as in the other jobs.
            AnalyticsTracker2.logApiFailure("alpha/group/participants", e)
        }
    }

}
