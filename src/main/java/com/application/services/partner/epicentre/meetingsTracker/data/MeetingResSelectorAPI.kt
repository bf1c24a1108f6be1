package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The outlets a meeting can be logged for. */
interface MeetingResSelectorAPI {
    @GET("merchant-gw/app/epicentre/meetings/outlets")
    suspend fun getOutlets(@QueryMap params: Map<String, String>): GenericSnippetResponse
}
