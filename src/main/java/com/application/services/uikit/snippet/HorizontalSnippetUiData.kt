package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of cells the user picks one of (e.g. the offer's discount steps); [titleItems] are its cells. */
data class HorizontalSnippetUiData(
    val id: String? = null,
    val titleItems: List<SnippetCellData>? = null,
) : ListItem {
    override fun getStableId(): String = "horizontal_snippet_$id"
}

/** One cell of a [HorizontalSnippetUiData] row: its text, whether it is the picked one, and what picking it stands for ([identity]). */
data class SnippetCellData(
    val id: String? = null,
    val title: TextData? = null,
    val selected: Boolean = false,
    val identity: Any? = null,
) : ListItem {
    override fun getStableId(): String = "snippet_cell_$id"
}
