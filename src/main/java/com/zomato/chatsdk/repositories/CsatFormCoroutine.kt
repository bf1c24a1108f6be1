/*
 * Fetches the CSAT form as a suspending block on a CoroutineScope, so an instance can be passed
 * where such a block is expected. The request goes through repo.executeApiCall. The outcome,
 * either the form or an error response, is posted to the repo's formResult LiveData. A
 * conversation ID selects the user endpoint, otherwise the feedback ID is used, and failures are
 * reported to AnalyticsTracker2 against the endpoint that was chosen.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the CSAT form by conversation ID or, failing that, by feedback ID and posts the result
 * to [FeedbackActivityRepo.formResult].
 */
class CsatFormCoroutine(
    private val repo: FeedbackActivityRepo,
    private val conversationId: String?,
    private val feedbackId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = repo.executeApiCall {
                when {
                    // The conversation ID wins when both are set: with conversationId "c1" and
                    // feedbackId "f1", only userCsatForm is called, with "c1".
                    conversationId != null -> {
                        repo.chatCoreApiService.userCsatForm(ApiUrlBuilder.buildUrl("user/users/csatForm"), conversationId)
                    }
                    else -> {
                        // With both IDs null no request is made, and the exception thrown here
                        // leaves the lambda instead of a response.
                        repo.chatCoreApiService.csatForm(feedbackId ?: throw Exception("Either of feedback ID or Conversation ID must be non null."))
                    }
                }
            }
            AnalyticsTracker2.trackApiResponse(response)
            repo.formResult.postValue(response)
        } catch (e: Exception) {
            // Observers of formResult receive an error response carrying the exception's text in
            // place of the form.
            repo.formResult.postValue(ApiResponse.error(e.toString()))
            when {
                conversationId != null -> {
                    AnalyticsTracker2.logApiFailure(ApiUrlBuilder.buildUrl("user/users/csatForm"), e)
                }
                feedbackId != null -> {
                    AnalyticsTracker2.logApiFailure("user/feedback-service/form", e)
                }
                else -> {
                    AnalyticsTracker2.logApiFailure("", e)
                }
            }
        }
    }
}
