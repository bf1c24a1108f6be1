/*
 * Holds one switch tab: an id that also serves as the stable id, the tab's button data, and a
 * mutable, nullable selected flag.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SwitchTabItemData(
    val id: String,
    val tabButtonData: ButtonData,
    var isSelected: Boolean? = false
) : ListItem {
    override fun getStableId(): String = id
}
