package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A SegmentedBarView row: each segment's share of the bar's width and its colour int, left to right. */
data class SegmentedBarData(
    val id: String,
    val segments: List<Pair<Float, Int>> = emptyList()
) : ListItem {
    override fun getStableId(): String = id
}
