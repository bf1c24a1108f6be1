/*
 * Fetches the add-meeting form and submits a new meeting through AddMeetingsAPI, handing each
 * response back as a Result built by the base repo's safeApiCall.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class AddMeetingsRepo(private val api: AddMeetingsAPI) : BaseRepo() {
    suspend fun getForm(params: Map<String, String>): Result<GenericSnippetResponse> = safeApiCall { api.getForm(params) }

    /**
     * Values in the meeting map may be null, and the map goes to the API as it is given.
     */
    suspend fun addMeeting(meeting: Map<String, Any?>): Result<GenericSnippetResponse> = safeApiCall { api.addMeeting(meeting) }
}
