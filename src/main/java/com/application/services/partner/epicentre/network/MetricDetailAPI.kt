package com.application.services.partner.epicentre.network

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** One growth metric's detail page, for the metric and filters in params. */
interface MetricDetailAPI {
    @GET("merchant-gw/app/epicentre/metric-detail")
    suspend fun getMetricDetails(@QueryMap params: Map<String, String>): GenericSnippetResponse
}
