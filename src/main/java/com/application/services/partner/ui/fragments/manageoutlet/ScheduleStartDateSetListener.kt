/*
 * Date picker callback for the start of a scheduled off period. It sets year, month and day on the
 * fragment's startCalendar in place, keeping its hour and minute, and shows the formatted date on
 * the header button. It then sets 0 on selectedSlots and refreshes the buttons. Only the start
 * time listener compares the start with the current time.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.widget.TextView
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.databinding.DateTimeHeaderBinding
import java.util.Calendar

class ScheduleStartDateSetListener(
    val fragment: ScheduleTimeOffFragment,
    val binding: DateTimeHeaderBinding
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val tempFromDate = fragment.startCalendar.clone() as Calendar
        tempFromDate.set(year, month, dayOfMonth)
        fragment.startCalendar.set(year, month, dayOfMonth)
        (binding.dateButton as TextView).text = fragment.dateFormat.format(fragment.startCalendar.time)
        fragment.selectedSlots.set(0)
        fragment.updateButtons()
    }
}
