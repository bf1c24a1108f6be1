/*
 * Takes the time picked in a TimePickerDialog and dispatches UpdateDaySlotAction with both values
 * from range and the picked time set on a copy of the given calendar.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.support.screens.timings.edittime.action.UpdateDaySlotAction
import com.application.services.partner.utils.setHourOfDay
import com.application.services.partner.utils.setMinuteOfHour
import java.util.Calendar

class TimeSetListener(
    private val calendar: Calendar,
    private val fragment: EditTimeFragment,
    private val range: Pair<Int, Int>
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Cloning leaves the shared calendar untouched; picking 18:45 sets only the copy's hour to
        // 18 and minute to 45.
        val legibleTime = calendar.clone() as Calendar
        legibleTime.setHourOfDay(hourOfDay)
        legibleTime.setMinuteOfHour(minute)
        with(fragment.getViewModel()) {
            reduxStore.dispatch(UpdateDaySlotAction(range.first, range.second, legibleTime, actionUtils))
        }
    }
}
