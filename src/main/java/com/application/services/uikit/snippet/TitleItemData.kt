package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One chip of a horizontal selector: its title, and whether it is the chosen one. */
data class TitleItemData(
    val id: String,
    val title: TextData? = null,
    var isSelected: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = id
}
