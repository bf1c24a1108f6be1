package com.application.services.uikit.snippet

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One step of a numbered list (StepVR): its marker (an icon's text, e.g. the step's number), its text, and whether
 * the line joining it to the step before (top) and after (bottom) is drawn; a complaint's verification steps also
 * give whether the marker shows, the lines' colours and the marker's size.
 */
data class StepItemRVData(
    val textData: TextData?,
    val hasTopSpace: Boolean = false,
    val hasBottomSpace: Boolean = false,
    val showIcon: Boolean = true,
    val iconData: IconData? = null,
    val topLineColor: Int? = null,
    val bottomLineColor: Int? = null,
    val iconSize: Int? = null,
) : ListItem, LayoutConfigAccessor {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override fun getStableId(): String = "${iconData?.parsedIconChar}:${textData?.text}"
}
