/*
 * Gson model for help search results: a title, the matching queries under "data", and a message
 * detail to show when nothing matches.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.Detail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("data")
    val searchResults: List<HelpSearchQuery>?,

    @Expose
    @SerializedName("empty_result_message")
    val emptyResultMessage: Detail?
)
