package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A step of a timeline (TimelineItemVR): its icon-font icon on the rail, title, subtitle and time,
 * each in its colour; the rail's line above and below the icon and the space after the step are
 * left out at the ends of the timeline.
 */
data class TimelineStepData(
    val title: String,
    val subtitle: String,
    val time: String,
    val icon: String,
    val showTopLine: Boolean,
    val showBottomLine: Boolean,
    val showBottomSpace: Boolean,
    val titleColor: Int,
    val subtitleColor: Int,
    val timeColor: Int,
    val iconColor: Int,
) : ListItem {
    override fun getStableId(): String = title + time
}

/** A timeline as one row of a list: its steps, shown by TimelineRailsVR. */
data class TimelineRailsData(val id: String, val items: List<TimelineStepData>) : ListItem {
    override fun getStableId(): String = id
}
