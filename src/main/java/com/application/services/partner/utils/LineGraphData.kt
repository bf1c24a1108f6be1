package com.application.services.partner.utils

import com.application.services.uikit.utils.LayoutConfigData

/** A line graph's points (index, value) and how the line is drawn; `LineChartBinder` binds it to a chart. */
data class LineGraphData(
    val points: List<Pair<Int, Double>> = emptyList(),
    val lineColor: Int = 0,
    val lineWidth: Float = 0f,
    val circleRadius: Float = 0f,
    val circleHoleRadius: Float = 0f,
    val gradientColors: List<Int> = emptyList(),
    val startFromZero: Boolean = false,
    val layoutConfig: LayoutConfigData? = null
)
