/*
 * Holds one histogram bar row's texts and progress bar data, with layout and background settings
 * reached through the accessor interfaces.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One bar row of a histogram snippet: a title and a subtitle over its progress bar. */
data class HistogramItemData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val progressBarData: ProgressBarData2? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    /**
     * The stable id is the data class hash of all fields, so a change to any field gives a new id,
     * and two identical rows share one.
     */
    override fun getStableId(): String = hashCode().toString()
}
