/*
 * Loads the outlets the meeting outlet picker lists through MeetingResSelectorAPI, and hands the
 * response back as a Result from safeApiCall.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class MeetingResSelectRepo(private val api: MeetingResSelectorAPI) : BaseRepo() {
    /**
     * The params map, such as the search query, goes to the API as it is given.
     */
    suspend fun getOutlets(params: Map<String, String>): Result<GenericSnippetResponse> = safeApiCall { api.getOutlets(params) }
}
