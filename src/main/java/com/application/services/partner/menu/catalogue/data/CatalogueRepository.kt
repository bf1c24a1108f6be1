/*
 * Each method forwards its request unchanged to the same-named CatalogueApi call inside BaseRepo's
 * safeApiCall and returns that call's Result. The repository holds no state besides the api.
 */
package com.application.services.partner.menu.catalogue.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.menu.home.network.request.AutoTagsRequest
import com.google.gson.JsonObject

/** The item editor's menu changes, each as a Result. */
class CatalogueRepository(private val api: CatalogueApi) : BaseRepo() {

    /**
     * Callers unwrap the Result; the response type is only passed through, for example a saved
     * item's MenuVersionResponse.
     */
    suspend fun saveItem(request: ItemRequest): Result<MenuVersionResponse> = safeApiCall { api.saveItem(request) }

    suspend fun addCategory(request: JsonObject): Result<MenuVersionResponse> = safeApiCall { api.addCategory(request) }

    suspend fun addMedia(request: JsonObject): Result<MenuVersionResponse> = safeApiCall { api.addMedia(request) }

    suspend fun deleteCatalogue(request: JsonObject): Result<MenuVersionResponse> = safeApiCall { api.deleteCatalogue(request) }

    suspend fun fetchAutoTags(request: AutoTagsRequest): Result<AutoTagsResponse> = safeApiCall { api.fetchAutoTags(request) }

    suspend fun fetchSuggestions(request: JsonObject): Result<SuggestionsResponse> = safeApiCall { api.fetchSuggestions(request) }
}
