/*
 * Date picker callback for the end of a scheduled off period. It sets year, month and day on the
 * fragment's endCalendar in place, keeping its hour and minute, and shows the formatted date on
 * the header button. It then sets 2 on selectedSlots, where the sibling listeners use 0 and 1 for
 * start date and time and 3 for end time, and refreshes the buttons.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.widget.TextView
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.databinding.DateTimeHeaderBinding

class ScheduleEndDateSetListener(
    val fragment: ScheduleTimeOffFragment,
    val binding: DateTimeHeaderBinding
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        fragment.endCalendar.set(year, month, dayOfMonth)
        (binding.dateButton as TextView).text = fragment.dateFormat.format(fragment.endCalendar.time)
        fragment.selectedSlots.set(2)
        fragment.updateButtons()
    }
}
