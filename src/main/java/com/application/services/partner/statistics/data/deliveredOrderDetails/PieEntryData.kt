package com.application.services.partner.statistics.data.deliveredOrderDetails

/** One slice of a statistics pie chart: its label and its value. */
data class PieEntryData(
    val label: String? = null,
    val value: Float = 0f,
)
