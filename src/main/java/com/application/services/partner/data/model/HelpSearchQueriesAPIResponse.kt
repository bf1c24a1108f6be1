package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Help-centre topics matching a query, each with the link that opens it. */
data class HelpSearchQueriesAPIResponse(
    @SerializedName("search_results") @Expose val searchResults: List<HelpSearchQuery?>? = null,
)
