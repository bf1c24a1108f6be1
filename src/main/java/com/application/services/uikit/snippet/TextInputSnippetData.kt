package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A form's text input row: its id, hint, text, and the most characters it takes (null: no limit). */
data class TextInputSnippetData(
    val id: String? = null,
    val hint: String? = null,
    val text: String? = null,
    val maxLength: Int? = null,
) : ListItem {
    override fun getStableId(): String = id ?: hint.orEmpty()
}
