/*
 * Time picker callback for the end of a scheduled off period. It applies the chosen hour and
 * minute to a copy of endCalendar and accepts it only if it is not before startCalendar; otherwise
 * it shows an error and leaves the fragment unchanged. On success it replaces endCalendar, shows
 * the formatted time, sets 3 on selectedSlots and refreshes the buttons.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.widget.TextView
import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimeHeaderBinding
import com.application.services.uikit.utils.ViewUtils2
import java.util.Calendar

class ScheduleEndTimeSetListener(
    val fragment: ScheduleTimeOffFragment,
    val binding: DateTimeHeaderBinding
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Working on a clone keeps a rejected time from changing endCalendar. For example, with
        // start at 10:00 on the same day, picking 09:30 is rejected, while 10:00 is accepted
        // because before is strict.
        val tempToTime = fragment.endCalendar.clone() as Calendar
        tempToTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        tempToTime.set(Calendar.MINUTE, minute)
        if (tempToTime.time.before(fragment.startCalendar.time)) {
            fragment.context?.let {
                ViewUtils2.showError(it, it.getString(R.string.end_slot_greater_than_start_slot_error))
            }
        } else {
            fragment.endCalendar = tempToTime
            (binding.timeButton as TextView).text = fragment.timeFormat.format(fragment.endCalendar.time)
            fragment.selectedSlots.set(3)
            fragment.updateButtons()
        }
    }
}
