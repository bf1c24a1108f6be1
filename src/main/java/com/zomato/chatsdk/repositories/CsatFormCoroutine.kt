package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import io.perfmark.c0
import io.perfmark.d0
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

    /**
     * Ends normally even when the call fails; failures become an error response on formResult
     * rather than propagating to the caller's scope.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = repo.safeApiCall {
                when {
                    // A conversation ID takes precedence, so feedbackId is only used when
                    // conversationId is null.
                    conversationId != null -> {
                        repo.chatCoreApiService.userCsatForm(ApiUrlBuilder.build(ApiUrlBuilder.baseUrl, "user/users/csatForm"), conversationId)
                    }
                    else -> {
                        repo.chatCoreApiService.csatForm(feedbackId ?: throw Exception("Either of feedback ID or Conversation ID must be non null."))
                    }
                }
            }
            d0(response)
            repo.formResult.j(response)
        } catch (e: Exception) {
            // Posts an error built from the exception text, so observers of formResult get a
            // result on failure too.
            repo.formResult.j(ApiResponse.error(e.toString()))
            // Picks the endpoint in the same order as the request above; with neither ID set, an
            // empty string is passed.
            when {
                conversationId != null -> {
                    c0(ApiUrlBuilder.build(ApiUrlBuilder.baseUrl, "user/users/csatForm"), e)
                }
                feedbackId != null -> {
                    c0("user/feedback-service/form", e)
                }
                else -> {
                    c0("", e)
                }
            }
        }
    }
}
