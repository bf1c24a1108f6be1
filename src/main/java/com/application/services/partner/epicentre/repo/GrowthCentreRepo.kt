/*
 * Calls the growth centre's two endpoints and hands each response back as a Result from
 * safeApiCall.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.GrowthCentreAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

/** Shared by the growth centre's screens: its tabs, and one tab's snippets. */
class GrowthCentreRepo(private val api: GrowthCentreAPI) : BaseRepo() {
    /**
     * GrowthCentreViewModel calls this with the deep link's parameters merged with the tab
     * parameters.
     */
    suspend fun fetchTabs(params: Map<String, String>): Result<GenericSnippetResponse> =
        safeApiCall { api.getTabs(params) }

    /**
     * The tab view models call this with each tab's own parameters.
     */
    suspend fun fetchTabDetails(params: Map<String, String>): Result<GenericSnippetResponse> =
        safeApiCall { api.getTabDetails(params) }
}
