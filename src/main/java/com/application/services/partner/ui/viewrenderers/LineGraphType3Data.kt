package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.utils.LineGraphData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A line graph row: an image, title, rating and subtitle at the start, the graph and a tag at the
 * end past [rightGuidelineRatio] of the width from the end, and optional lines above and below.
 */
data class LineGraphType3Data(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val graphData: LineGraphData? = null,
    val rightGuidelineRatio: Float = 0.5f,
    val rightTagText: TextData? = null,
    val rating: String? = null,
    val leftImage: ImageData? = null,
    val showTopLine: Boolean = false,
    val showBottomLine: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = hashCode().toString()
}
