package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Date

/**
 * A date-and-time row (see DateTimePicker): the chosen moment, a title, whether it can be changed,
 * how many days ahead the date may go (no limit when null) and the time picker's minute step.
 */
data class DateItemData(
    var date: Date,
    val title: String? = null,
    val isEnabled: Boolean? = true,
    val maxDaysAhead: Int? = null,
    val minuteInterval: Int = 1,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = "date_item"
}
