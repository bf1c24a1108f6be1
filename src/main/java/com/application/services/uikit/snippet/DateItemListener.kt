package com.application.services.uikit.snippet

import java.util.Date

/** Hears a DateTimePicker: the moment after a new date or a new time is picked. */
interface DateItemListener {
    fun onDateSelected(date: Date)

    fun onTimeSelected(date: Date)

    fun onDateReset(date: Date)
}
