package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalSnippetUiData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Puts a picked cell row in a list. */
class HorizontalSelectionUseCase {
    /**
     * [items] with the row of [horizontalItem]'s id replaced by [horizontalItem] (which carries the
     * new pick); the list is unchanged when it has no such row.
     */
    fun updateSelection(
        horizontalItem: HorizontalSnippetUiData,
        items: List<ListItem>,
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
    ): List<ListItem> = items.map { item ->
        if (item is HorizontalSnippetUiData && item.id == horizontalItem.id) horizontalItem else item
    }
}
