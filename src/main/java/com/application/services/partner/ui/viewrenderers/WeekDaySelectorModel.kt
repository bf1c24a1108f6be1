package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One choice of a row of selectable buttons (a day, a preset time): its label and whether it is picked. */
data class WeekDaySelectorModel(
    val title: String,
    var isSelected: Boolean,
) : ListItem {
    override fun getStableId(): String = title
}
