package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A tappable action row: its text and what the screen attached to act on. */
data class ActionItemData(
    val title: TextData? = null,
    val extraData: Any? = null,
) : ListItem {
    override fun getStableId(): String = "action_${title?.text}"
}
