package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.rendererdata.StatisticsSectionRvData
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import com.application.services.uikit.snippet.UiSnippet

/** What the insights page does with a widget's reload. */
interface StatisticsListener {
    /** Puts [rows] in place of the rows of the widget [widgetType] heads. */
    fun replaceWidget(widgetType: Int, rows: List<Any>)

    /** The page's rows changed. */
    fun onRowsChanged()

    fun showError(message: String?)
}

/**
 * Replaces, in [list], the rows of the widget whose header is tagged [widgetType] (from its header up to the next
 * widget's first row) with [rows]; false when the list shows no such widget.
 */
fun replaceWidgetRows(list: MutableList<Any>, widgetType: Int, rows: List<Any>): Boolean {
    val start = list.indexOfFirst { it is StatisticsHeaderRvData && it.widgetType == widgetType }
    if (start < 0 || rows.isEmpty()) return false
    var end = start + 1
    while (end < list.size && !isWidgetStart(list[end])) end++
    list.subList(start, end).clear()
    list.addAll(start, rows)
    return true
}

private fun isWidgetStart(row: Any): Boolean =
    row is StatisticsHeaderRvData || row is StatisticsSectionRvData || row is ForKptWidgetData ||
        row is CarouselBannerRVData2 || (row is UiSnippet && row.type == "res_growth_tips")
