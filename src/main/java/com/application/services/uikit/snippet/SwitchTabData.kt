package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The tabs of a SwitchTabView, in button order; the selected one has isSelected true. */
data class SwitchTabData(
    val id: String,
    val items: List<SwitchTabItemData>? = null
) : ListItem {
    override fun getStableId(): String = id
}
