package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of texts side by side, the view at each index taking the weight at that index of the row's width;
 * the row's margins and paddings, and its background.
 */
data class HorizontalTextWithWeightData(
    val views: List<TextData>,
    var weights: List<Float>,
    var layoutConfig: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val id: String? = null,
) : ListItem, BgConfigAccessor {
    override fun getStableId(): String = id ?: hashCode().toString()
}
