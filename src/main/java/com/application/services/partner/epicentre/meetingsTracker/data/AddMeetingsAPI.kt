package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The add-meeting form, and the meeting it submits. */
interface AddMeetingsAPI {
    @GET("merchant-gw/app/epicentre/meetings/form")
    suspend fun getForm(@QueryMap params: Map<String, String>): GenericSnippetResponse

    @POST("merchant-gw/app/epicentre/meetings/add")
    suspend fun addMeeting(@Body meeting: Map<String, @JvmSuppressWildcards Any?>): GenericSnippetResponse
}
