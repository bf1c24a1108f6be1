package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of pictures, one a string (the picture's link), drawn side by side by [ImageListViewHolder]. */
data class StringListVRModel(
    val items: List<String> = emptyList(),
) : ListItem {
    override fun getStableId(): String = items.hashCode().toString()
}
