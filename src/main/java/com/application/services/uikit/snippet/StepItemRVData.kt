package com.application.services.uikit.snippet

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One step of a numbered list (StepVR): its marker (an icon's text, e.g. the step's number), its text, and whether
 * the line joining it to the step before (top) and after (bottom) is drawn.
 */
data class StepItemRVData(
    val textData: TextData?,
    val hasTopSpace: Boolean = false,
    val hasBottomSpace: Boolean = false,
    val iconData: IconData? = null,
) : ListItem {
    override fun getStableId(): String = "${iconData?.parsedIconChar}:${textData?.text}"
}
