package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A card built from server data: its kind, title, subtitle, lines, and whether it can be dismissed. */
data class UiSnippet(
    val type: String,
    val title: String?,
    val subtitle: String?,
    val lines: List<String> = emptyList(),
    val dismissible: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "snippet_${type}_$title"
}
