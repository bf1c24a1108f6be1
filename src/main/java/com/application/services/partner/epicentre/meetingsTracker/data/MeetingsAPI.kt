package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The meetings a growth staff member has logged. */
interface MeetingsAPI {
    @GET("merchant-gw/app/epicentre/meetings")
    suspend fun getMeetings(@QueryMap params: Map<String, String>): GenericSnippetResponse
}
