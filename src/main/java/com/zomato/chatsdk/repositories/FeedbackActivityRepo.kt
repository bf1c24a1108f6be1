package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRateResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FeedbackActivityRepo(
    val chatCoreApiService: ChatCoreApiService,
) : ChatSDKBaseRepo() {
    var cachedForm: FeedbackRateResponse? = null
    /**
     * CSAT submission and form loading post both success and error responses here.
     */
    val submitResult = MutableLiveData<ApiResponse<ChatDetailsResponse>>()
    val formResult = MutableLiveData<ApiResponse<CsatFormResponse>>()

    /** The feedback page the user fills; null until one is set. */
    var feedbackPage: FeedbackPageResponse? = null

    /** The filled form's submission: loading, then the feedback service's answer or the error. */
    val submitFeedbackLiveData = MutableLiveData<ApiResponse<ChatDetailsResponse>>()

    private val ownScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Where the page's jobs run: the view model's scope once attached, else the repository's own. */
    val coroutineScope: CoroutineScope
        get() = scope ?: ownScope

    /** Sends the filled form to the feedback service and posts its answer. */
    suspend fun submitFeedback(request: FeedbackSubmitRequest) {
        val response = executeApiCall { chatCoreApiService.submitFeedback(request) }
        AnalyticsTracker2.trackApiResponse(response)
        submitFeedbackLiveData.postValue(response)
    }

    /** The submission of [request] failed: the error is posted and reported against the feedback service. */
    fun onSubmitFeedbackFailed(request: FeedbackSubmitRequest, throwable: Throwable) {
        submitFeedbackLiveData.postValue(ApiResponse.error(throwable.toString()))
        AnalyticsTracker2.logFlowException(throwable, FEEDBACK_SUBMIT_URL, request.formType)
    }

    private companion object {
        const val FEEDBACK_SUBMIT_URL = "user/feedback-service/submit"
    }
}
