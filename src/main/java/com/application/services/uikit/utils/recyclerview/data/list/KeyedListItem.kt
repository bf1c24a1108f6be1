package com.application.services.uikit.utils.recyclerview.data.list

/**
 * A selectable row that stands for a keyed value: filter rows and radio options. Its selection
 * params are what a submit sends, its filter pairs what a filter summary shows.
 */
interface KeyedListItem {
    val key: String?
    val displayTitle: String
    val isChecked: Boolean
    val isInteractive: Boolean
    val selectionParams: List<Pair<String, String>>
    val filterPairs: List<Pair<String, String>>
}
