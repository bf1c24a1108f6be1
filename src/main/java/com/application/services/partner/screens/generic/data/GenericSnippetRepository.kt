package com.application.services.partner.screens.generic.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class GenericSnippetRepository(private val api: GenericSnippetAPI) : BaseRepo() {

    /** A page the app opens by name; pageType is the api_url its page is fetched from. */
    class GenericPage(val pageType: String)

    /** A blank api_url fails without a request. */
    suspend fun fetchGenericSnippet(apiUrl: String?, dependencies: Map<String, Any?>): Result<GenericSnippetResponse> =
        safeApiCall {
            require(!apiUrl.isNullOrBlank()) { "No page to load" }
            api.fetchGenericSnippet(apiUrl, dependencies)
        }

    companion object {
        @JvmField
        val MX_AWARENESS = GenericPage("merchant-app/generic-page/mx-awareness")
    }
}
