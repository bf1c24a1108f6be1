/*
 * Models the server response for a generic snippet screen: status, the list of result entries,
 * header, page texts, tabs, filter info, empty state, buttons, footer and message. Gson maps JSON
 * keys to fields through @SerializedName, and the header and title also accept the keys
 * sticky_header and page_title.
 */
package com.application.services.partner.screens.generic.model

import com.application.services.partner.ui.snippet.model.FilterInfoConfig
import com.application.services.partner.ui.snippet.model.GenericTabSnippetData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GenericSnippetResponse(
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("results")
    val results: List<GenericSnippetData>? = null,
    @Expose
    @SerializedName(value = "header", alternate = ["sticky_header"])
    val stickyHeader: GenericSnippetHeader? = null,
    @Expose @SerializedName(value = "title", alternate = ["page_title"])
    val title: String? = null,
    @Expose @SerializedName("page_subtitle")
    val subtitle: String? = null,
    @Expose @SerializedName("auto_scroll_to_section")
    val scrollToPosition: Int = 0,
    @Expose @SerializedName("filter_info")
    val filterInfo: FilterInfoConfig? = null,
    @Expose @SerializedName("tabs")
    val tabs: List<GenericTabSnippetData>? = null,
    @Expose @SerializedName("empty_state")
    val emptyState: ZMEmptyStateConfig? = null,
    @Expose @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig? = null,
    @Expose @SerializedName("secondary_button")
    val secondaryButton: ZMButtonConfig? = null,
    @Expose @SerializedName("footer_title")
    val footerTitle: ZMTextConfig? = null,
    @Expose @SerializedName("message")
    val message: String? = null,
) {

    /**
     * Builds a new response with the given results and copies status, header, title, subtitle,
     * scroll position, filter info and tabs; emptyState, both buttons, footerTitle and message are
     * not passed, so the copy gets their null defaults.
     */
    fun withResults(
        newResults: ArrayList<GenericSnippetData>
    ) = GenericSnippetResponse(
        status = this.status,
        results = newResults,
        stickyHeader = this.stickyHeader,
        title = this.title,
        subtitle = this.subtitle,
        scrollToPosition = this.scrollToPosition,
        filterInfo = this.filterInfo,
        tabs = this.tabs
    )

}
