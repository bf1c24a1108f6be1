package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A section of rows shown together (one card of the list), named by the screen's [type]. */
data class SectionItem(
    val type: String?,
    val items: List<ListItem>,
) : ListItem, BgConfigAccessor {
    override var bgConfigData: BgConfigData = BgConfigData()

    override fun getStableId(): String = "section_$type"
}
