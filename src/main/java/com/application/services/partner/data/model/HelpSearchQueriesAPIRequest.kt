package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What the merchant typed, to look up matching help-centre topics. */
data class HelpSearchQueriesAPIRequest(
    @SerializedName("query") @Expose val query: String?,
)
