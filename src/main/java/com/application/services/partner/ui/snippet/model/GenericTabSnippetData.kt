package com.application.services.partner.ui.snippet.model

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A tab a generic server page may carry: its id and title, whether it is the one open, the query
 * its page is fetched with, and (for a tab the page sends filled in) its snippets or its empty state.
 */
class GenericTabSnippetData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
    @Expose @SerializedName("get_params") val getParams: String? = null,
    @Expose @SerializedName("snippets") val snippets: List<GenericSnippetData>? = null,
    @Expose @SerializedName("empty_state") val emptyState: ZMEmptyStateConfig? = null,
)
