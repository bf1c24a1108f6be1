/*
 * Submits a CSAT rating as a suspending block on a CoroutineScope. The request goes through
 * repo.executeApiCall, and the response is tracked and then posted to the repo's submitResult
 * LiveData. Any Exception caught here becomes an error response on that same LiveData. The
 * endpoint is chosen from the request's IDs, conversation ID first, and failures are logged
 * against that endpoint.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine class for handling CSAT (Customer Satisfaction) submission in a chat repository.
 *
 * @param repo The FeedbackActivityRepo instance.
 * @param request The CsatSubmitRequest object containing the CSAT request data.
 */
class SubmitCsatCoroutine(
    private val repo: FeedbackActivityRepo,
    private val request: CsatSubmitRequest
) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoke the CSAT submission coroutine.
     *
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = repo.executeApiCall {
                when {
                    // The order of checks matters: a request with both IDs goes to userSubmitCSAT,
                    // and one with only feedbackId goes to submitCSAT.
                    request.conversationId != null -> {
                        repo.chatCoreApiService.userSubmitCSAT(ApiUrlBuilder.buildUrl("user/users/csat"), request)
                    }
                    request.feedbackId != null -> {
                        repo.chatCoreApiService.submitCSAT(request)
                    }
                    else -> {
                        // With neither ID the call is never made, and this exception leaves the
                        // lambda instead of a response.
                        throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                }
            }
            AnalyticsTracker2.trackApiResponse(response)
            repo.submitResult.postValue(response)
        } catch (e: Exception) {
            repo.submitResult.postValue(ApiResponse.error(e.toString()))
            when {
                request.conversationId != null -> {
                    AnalyticsTracker2.logApiFailure(ApiUrlBuilder.buildUrl("user/users/csat"), e)
                }
                request.feedbackId != null -> {
                    AnalyticsTracker2.logApiFailure("user/feedback-service/submit", e)
                }
                else -> {
                    AnalyticsTracker2.logApiFailure("", e)
                }
            }
        }
    }
}
