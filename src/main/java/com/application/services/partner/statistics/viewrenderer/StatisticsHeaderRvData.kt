package com.application.services.partner.statistics.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A widget's header: title, subtitle, the date range and comparison it shows, and its info text. */
data class StatisticsHeaderRvData(
    val widgetType: Int?,
    val title: String?,
    val subtitle: String?,
    val dateRangeText: String?,
    val comparisonText: String?,
    val info: String? = null,
) : ListItem {
    override fun getStableId(): String = "header_${widgetType}_$title"
}
