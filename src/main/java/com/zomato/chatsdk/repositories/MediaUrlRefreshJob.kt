/*
 * Runs one media URL request for a message and posts the outcome to the repository's media URL
 * LiveData as a messageId-to-response pair. Pairing lets observers tell which message the URL
 * belongs to.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder

internal class MediaUrlRefreshJob(
    private val repo: ChatRepository,
    private val messageId: String,
    private val mediaId: String
) {

    suspend fun run() {
        try {
            val apiResponse = repo.executeApiCall {
                repo.chatCoreApiService.getMediaUrl(
                    ApiUrlBuilder.buildUrl(
                        "user/media/getUrl"
                    ),
                    mediaId,
                    messageId
                )
            }
            // Tracking runs before posting, and only for responses that came back without an
            // exception.
            AnalyticsTracker2.trackApiResponse(apiResponse)
            repo.mediaUrlLiveData.postValue(messageId to apiResponse)
        } catch (e: Exception) {
            // A thrown Exception still yields a pair for this message, with the exception's text
            // as the error message.
            repo.mediaUrlLiveData.postValue(messageId to ApiResponse.error(e.toString()))
            AnalyticsTracker2.logApiFailure(ApiUrlBuilder.buildUrl("user/media/getUrl"), e)
        }
    }

}
