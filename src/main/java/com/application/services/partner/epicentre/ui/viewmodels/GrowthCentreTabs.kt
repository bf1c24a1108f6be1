package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.SnippetCurator

/**
 * The tabs a growth centre page sends, ready to show: each tab's title, query, and (when the page
 * sends them) its curated rows or its empty state. A page without tabs shows one tab of its own rows.
 */
suspend fun SnippetCurator.curateTabs(response: GenericSnippetResponse): List<GenericTabData> {
    val tabs = response.tabs
    if (tabs.isNullOrEmpty()) {
        val rows = curate(response.results)
        return listOf(GenericTabData("", null, true, null, rows, response.emptyState?.buildStateData()))
    }
    return tabs.mapIndexed { index, tab ->
        GenericTabData(
            tabId = tab.id ?: index.toString(),
            title = tab.title?.parseTextData(markdownParser),
            isSelected = tab.isSelected == true,
            getParams = tab.getParams,
            uiData = tab.snippets?.let { curate(it) },
            emptyStateNCVData = tab.emptyState?.buildStateData(),
        )
    }
}
