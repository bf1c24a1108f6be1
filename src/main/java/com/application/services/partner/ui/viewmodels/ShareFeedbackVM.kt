/*
 * Drives the share-feedback screen. getHelpSearchQueries runs in viewModelScope and puts its
 * outcome straight into searchResults, with no loading step. submitFeedback is a suspend call that
 * runs in the caller's coroutine, posting loading and then the outcome to submitResult. Both
 * screens' names reach this one class through the typealias.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.HelpSearchQueriesAPIRequest
import com.application.services.partner.data.model.HelpSearchQueriesAPIResponse
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.partner.network.SharedApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/** The share-feedback screen: help topics matching the text, and the feedback submission. */
typealias ShareFeedbackViewModel = ShareFeedbackVM

/**
 * The default repo means the model can be built without a factory.
 */
class ShareFeedbackVM(
    private val repo: SharedRepo = SharedRepo(RetrofitHelper.createService(SharedApi::class.java, "Zomato-Android-Merchant")),
) : ViewModel() {
    val feedbackText = MutableLiveData<String>()
    val searchResults = MutableLiveData<Resource<HelpSearchQueriesAPIResponse>>()
    val submitResult = MutableLiveData<Resource<BaseResponse>>()

    fun getHelpSearchQueries(request: HelpSearchQueriesAPIRequest) {
        viewModelScope.launch {
            searchResults.value = repo.getHelpSearchQueries(request).fold(
                { Resource.success(it) },
                { Resource.error(it.message) },
            )
        }
    }

    /** Sends the feedback; a "failed" answer is an error carrying the server's message. */
    suspend fun submitFeedback(data: ShareFeedbackData) {
        // LiveData's value setter must run on the main thread, so this must be called from a
        // main-thread coroutine.
        submitResult.value = Resource.loading()
        // The response is attached to the "failed" error so the observer can still read its
        // fields.
        submitResult.value = repo.shareFeedback(data).fold(
            { if (it.status == "failed") Resource.error(it.message, it) else Resource.success(it) },
            { Resource.error(it.message) },
        )
    }
}
