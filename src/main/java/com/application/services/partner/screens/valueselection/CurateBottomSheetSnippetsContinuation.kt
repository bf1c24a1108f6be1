/*
 * Turns an optional list of bottom sheet snippets into list items by handing each one, in order,
 * to the curator, which appends to one shared builder. A null list yields an empty result.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.clickaction.BottomSheetSnippet
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CurateBottomSheetSnippetsContinuation(private val snippets: List<BottomSheetSnippet>?,
                                            private val curator: ValueSelectionCurator) {
    suspend fun curate(): List<ListItem> {
        val listBuilder = ArrayList<ListItem>()
        snippets?.forEach {
            val snippetId = it.payload
            // The snippet's own type wins, and the layout config's type is the fallback; both may
            // be null.
            val type = it.type ?: it.layoutConfig?.type

            curator.curateSnippet(
                snippetId,
                type,
                listBuilder,
                it.layoutConfig ?: SnippetLayoutConfigData(snippetType = it.type)
            )
        }
        return listBuilder.toList()
    }
}
