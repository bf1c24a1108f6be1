/*
 * Holds the data for a row of buttons, with layout and background settings reached through the two
 * accessor interfaces.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of (at most) two buttons side by side. */
data class ButtonsRowData(
    val id: String,
    val buttons: List<ButtonData?>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    /**
     * The caller-given id is the stable id, so two rows with the same id count as one item to the
     * list.
     */
    override fun getStableId(): String = id
}
