package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A question answered by picking one of its options: [options] maps each option's id to its label. */
data class RadioInputItem(
    val id: String,
    val title: String?,
    val options: List<Pair<String, String>>,
    val selectedId: String? = null,
) : ListItem {
    override fun getStableId(): String = id
}
