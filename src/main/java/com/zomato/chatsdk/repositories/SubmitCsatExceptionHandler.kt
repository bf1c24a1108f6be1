/*
 * Serves as a coroutine context element for exceptions a coroutine leaves uncaught, and it
 * receives any Throwable, not only Exception. It posts an error response to the repo's
 * submitResult and logs a flow exception. It picks the endpoint the same way SubmitCsatCoroutine
 * does, checking the conversation ID first.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Posts a failed CSAT submission to [FeedbackActivityRepo.submitResult] and reports it
 * against the endpoint the request was meant for.
 */
class SubmitCsatExceptionHandler(
    private val repo: FeedbackActivityRepo,
    private val request: CsatSubmitRequest
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.submitResult.postValue(ApiResponse.error(exception.toString()))
        when {
            request.conversationId != null -> {
                AnalyticsTracker2.logFlowException(exception, ApiUrlBuilder.buildUrl("user/users/csat"))
            }
            request.feedbackId != null -> {
                AnalyticsTracker2.logFlowException(exception, "user/feedback-service/submit")
            }
            else -> {
                // A request with neither ID is logged without an endpoint.
                AnalyticsTracker2.logFlowException(exception)
            }
        }
    }
}
