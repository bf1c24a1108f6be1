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

    /** Whether the row holds a value to send: its selection gives at least one param. */
    fun isInputProvided(): Boolean = selectionParams.isNotEmpty()

    /** Whether a form may not be sent without this row; a keyed row is optional unless it says so. */
    fun isMandatory(): Boolean = false
}
