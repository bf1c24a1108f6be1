package com.application.services.partner.statistics.rendererdata

import com.application.services.partner.statistics.data.StatisticsValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An image row of a widget (widgetType tags the widget it belongs to). */
data class ImageRvData(val imageUrl: String?, val deeplink: String?, val widgetType: Int?) : ListItem {
    override fun getStableId(): String = "image_${widgetType}_$imageUrl"
}

/** One metric row of a section; share is the rejection reason's share of orders. */
data class StatisticsItemRvData(val widgetType: Int?, val value: StatisticsValue?, val share: String? = null) : ListItem {
    override fun getStableId(): String = "item_${widgetType}_${value?.title}"
}

/** A section card: its title, caption and subtitle, its metric rows, and the details button (text, link). */
data class StatisticsSectionRvData(
    val widgetType: Int?,
    val title: String?,
    val caption: String?,
    val subtitle: String?,
    val showTopSeparator: Boolean,
    val items: List<StatisticsItemRvData>,
    val showDetails: Boolean,
    val detailsText: String?,
    val detailsDeeplink: String?,
) : ListItem {
    override fun getStableId(): String = "section_${widgetType}_$title"
}
