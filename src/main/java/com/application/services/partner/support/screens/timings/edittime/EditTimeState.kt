package com.application.services.partner.support.screens.timings.edittime

import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData

/**
 * The edit-time page's state: the day's slots, whether the save applies them to every day, and
 * whether the merchant changed anything since the page opened.
 */
data class EditTimeState(
    val daySlots: List<DaySlotData> = emptyList(),
    val copyToAllDays: Boolean = false,
    val hasChanges: Boolean = false,
)
