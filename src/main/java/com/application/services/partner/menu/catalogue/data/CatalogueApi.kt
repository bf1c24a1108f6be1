/*
 * Retrofit runs each suspend function as a POST to a path relative to the service's base URL,
 * sending the serialized body and returning the parsed reply.
 */
package com.application.services.partner.menu.catalogue.data

import com.application.services.partner.menu.home.network.request.AutoTagsRequest
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** The item editor's calls: save an item, add a category, delete items or photos, suggest tags. */
interface CatalogueApi {

    /**
     * Only saveItem and fetchAutoTags take typed bodies; the others take a JsonObject that the
     * caller builds.
     */
    @POST("merchant-app/menu/catalogue/item/save")
    suspend fun saveItem(@Body request: ItemRequest): MenuVersionResponse

    @POST("merchant-app/menu/catalogue/category/add")
    suspend fun addCategory(@Body request: JsonObject): MenuVersionResponse

    @POST("merchant-app/menu/catalogue/media/add")
    suspend fun addMedia(@Body request: JsonObject): MenuVersionResponse

    /**
     * Every menu change here answers with a MenuVersionResponse.
     */
    @POST("merchant-app/menu/catalogue/delete")
    suspend fun deleteCatalogue(@Body request: JsonObject): MenuVersionResponse

    @POST("merchant-app/menu/catalogue/auto-tags")
    suspend fun fetchAutoTags(@Body request: AutoTagsRequest): AutoTagsResponse

    @POST("merchant-app/menu/catalogue/suggestions")
    suspend fun fetchSuggestions(@Body request: JsonObject): SuggestionsResponse
}
