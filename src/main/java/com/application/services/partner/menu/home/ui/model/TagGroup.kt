package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A group of an item's tag choices: "popular" ones or the rest; the chosen ones are selected. */
data class TagGroup(
    val type: String? = null,
    val tags: List<Tag>? = null,
) : ListItem {
    override fun getStableId(): String = type.orEmpty()
}

/** One tag choice (a meat type, an item tag) and whether it is chosen. */
data class Tag(
    val id: String? = null,
    val name: String? = null,
    var isSelected: Boolean = false,
)
