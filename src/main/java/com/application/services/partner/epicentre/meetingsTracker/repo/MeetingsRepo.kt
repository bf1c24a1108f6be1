/*
 * Loads the meetings list through MeetingsAPI, and hands the response back as a Result from
 * safeApiCall.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingsAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class MeetingsRepo(private val api: MeetingsAPI) : BaseRepo() {
    /**
     * The params map, such as the search query, goes through as it is given.
     */
    suspend fun getMeetings(params: Map<String, String>): Result<GenericSnippetResponse> = safeApiCall { api.getMeetings(params) }
}
