package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row with a switch that brings a date-and-time row in below it (type "datetime"). */
data class DateTimeItem(
    val title: String,
    val type: String,
    var isChecked: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "date_time_$type"
}
