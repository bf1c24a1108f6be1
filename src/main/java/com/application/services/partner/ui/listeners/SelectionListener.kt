package com.application.services.partner.ui.listeners

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import java.util.Calendar

/** A form screen told of what its pickers picked: a date (for the picker's action), a time, a duration. */
interface SelectionListener {
    fun onDateSelected(timestamp: Long, clickAction: OpenDatePickerAction?)

    fun onTimePicked(calendar: Calendar)

    fun onDurationPicked(calendar: Calendar)
}
