/*
 * Time picker callback for the start of a scheduled off period. It applies the hour and minute to
 * a copy of startCalendar and accepts it only if it is not earlier than the current moment;
 * otherwise it shows a message and keeps the old start. On success it replaces startCalendar,
 * shows the formatted time, sets 1 on selectedSlots and refreshes the buttons.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.widget.TextView
import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimeHeaderBinding
import com.application.services.uikit.utils.ViewUtils2
import java.util.Calendar

class ScheduleStartTimeSetListener(
    val fragment: ScheduleTimeOffFragment,
    val binding: DateTimeHeaderBinding
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val tempFromTime = fragment.startCalendar.clone() as Calendar
        tempFromTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        tempFromTime.set(Calendar.MINUTE, minute)
        // The clone keeps startCalendar's seconds and milliseconds. Picking today's 14:05 while
        // the clock reads 14:05:30 is rejected only if those seconds are below 30.
        if (tempFromTime.time.before(Calendar.getInstance().time)) {
            fragment.context?.let {
                ViewUtils2.showMessage(it, it.getString(R.string.past_time_error_msg))
            }
        } else {
            fragment.startCalendar = tempFromTime
            (binding.timeButton as TextView).text = fragment.timeFormat.format(fragment.startCalendar.time)
            fragment.selectedSlots.set(1)
            fragment.updateButtons()
        }
    }
}
