/*
 * Requests one page of read receipts for a message and posts the outcome to the repository's
 * receipts LiveData. The outcome is a messageId-to-response pair, or an error pair built from the
 * exception's text if the call throws.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder

internal class ReadReceiptsFetchJob(
    private val repo: ReadReceiptsRepo,
    private val messageId: String,
    private val pageKey: String
) {

    suspend fun run() {
        try {
            // The job fetches only the page named by pageKey, passed through unchanged.
            val apiResponse = repo.executeApiCall { repo.chatCoreApiService.getReadReceipts(url = ApiUrlBuilder.buildUrl("user/users/receipts"), messageId = messageId, pageKey = pageKey) }
            AnalyticsTracker2.trackApiResponse(apiResponse)
            repo.readReceiptsLiveData.postValue(messageId to apiResponse)
        } catch (e: Exception) {
            // The error is keyed by the same messageId, so observers can still match the failure
            // to its message.
            repo.readReceiptsLiveData.postValue(messageId to ApiResponse.error(e.toString()))
            AnalyticsTracker2.logApiFailure(ApiUrlBuilder.buildUrl("user/users/receipts"), e)
        }
    }

}
