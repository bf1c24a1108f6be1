/*
 * Loads a metric's detail page through MetricDetailAPI, and wraps each response in a Result
 * through safeApiCall.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.MetricDetailAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class MetricDetailRepo(private val api: MetricDetailAPI) : BaseRepo() {
    /**
     * The metric and filter parameters go to the endpoint as they are given.
     */
    suspend fun fetchDetails(params: Map<String, String>): Result<GenericSnippetResponse> =
        safeApiCall { api.getMetricDetails(params) }
}
