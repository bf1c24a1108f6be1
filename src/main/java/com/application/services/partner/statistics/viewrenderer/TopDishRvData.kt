package com.application.services.partner.statistics.viewrenderer

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One row of a top dishes table: the dish name, its revenue contribution and quantity sold. The
 * highlighted row is the table's column titles; widgetType is the statistics widget it belongs to.
 */
data class TopDishRvData(
    val name: String? = null,
    val revenueContribution: String? = null,
    val quantitySold: String? = null,
    val isHighlighted: Boolean = false,
    val widgetType: Int? = null,
) : ListItem {

    /** The row's spacing; none set leaves the layout's own. */
    val layoutData: LayoutData = LayoutData()

    /** The row's colours; a backgroundOverride of 0 keeps the theme's. */
    val colorData: ColorData = ColorData()

    override fun getStableId(): String = "top_dish_${widgetType}_$name"

    data class LayoutData(val layoutConfig: LayoutConfigData? = null)

    data class ColorData(val colors: Colors = Colors())

    data class Colors(val backgroundOverride: Int = 0)
}
