package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row that can be picked (one of a list: a report, an outlet): its id, texts and whether it is
 * picked. payload tells the renderer what changed when only the pick did.
 */
data class SelectorItemData(
    val id: String,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val isSelected: Boolean = false,
    val payload: SelectorItemPayload? = null,
) : ListItem {
    override fun getStableId(): String = id
}

/** What changed on a SelectorItemData row, for a partial rebind. */
sealed class SelectorItemPayload {
    /** Only the row's pick changed, to [isSelected]. */
    data class Selection(val isSelected: Boolean) : SelectorItemPayload()
}
