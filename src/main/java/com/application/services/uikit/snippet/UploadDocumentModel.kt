package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A document upload row: its texts, and the name of the file picked (null until one is). */
data class UploadDocumentModel(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val fileName: String? = null,
) : ListItem {
    override fun getStableId(): String = id
}
