package com.application.services.partner.epicentre.network

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The growth centre: its tabs (with the first tab's snippets) and one tab's snippets. */
interface GrowthCentreAPI {
    @GET("merchant-gw/app/growth-centre/tabs")
    suspend fun getTabs(@QueryMap params: Map<String, String>): GenericSnippetResponse

    @GET("merchant-gw/app/growth-centre/tab-details")
    suspend fun getTabDetails(@QueryMap params: Map<String, String>): GenericSnippetResponse
}
