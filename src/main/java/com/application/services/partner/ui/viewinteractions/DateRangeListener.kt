package com.application.services.partner.ui.viewinteractions

import java.util.Date

/** Hears the date picker sheet: a preset period by its id, or a custom range the user picked. */
interface DateRangeListener {
    fun onItemSelected(dateId: Int) {}

    fun onDateRangeSelected(startDate: Date, endDate: Date)
}
