/*
 * Wraps SharedApi's three calls, each inside BaseRepo's safeApiCall: sending feedback, fetching
 * help search queries for a request, and fetching the learning centre. Request objects reach the
 * API unchanged.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.HelpSearchQueriesAPIRequest
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.network.SharedApi

class SharedRepo(private val api: SharedApi) : BaseRepo() {
    suspend fun shareFeedback(data: ShareFeedbackData) = safeApiCall { api.shareFeedback(data) }

    suspend fun getHelpSearchQueries(request: HelpSearchQueriesAPIRequest) = safeApiCall { api.getHelpSearchQueries(request) }

    suspend fun getLearningCentre() = safeApiCall { api.getLearningCentre() }
}
