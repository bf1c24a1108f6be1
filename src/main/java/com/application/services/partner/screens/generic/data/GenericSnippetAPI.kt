package com.application.services.partner.screens.generic.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** A server-driven page: the page's own api_url, posted with the values its inputs depend on. */
interface GenericSnippetAPI {

    @POST
    suspend fun fetchGenericSnippet(
        @Url apiUrl: String,
        @Body dependencies: Map<String, @JvmSuppressWildcards Any?>
    ): GenericSnippetResponse
}
