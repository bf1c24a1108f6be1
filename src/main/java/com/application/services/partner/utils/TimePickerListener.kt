/*
 * Turns a time picked in a dialog into a Calendar built from the current moment, with that hour
 * and minute set. It then passes the Calendar to the host's fragment if that fragment is a
 * TimeSelectionListener.
 */
package com.application.services.partner.utils

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.ui.listeners.TimeSelectionListener
import java.util.Calendar

class TimePickerListener(private val host: ClickActionHandler) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.setHourOfDay(hourOfDay)
        calendar.setMinuteOfHour(minute)
        (host.fragmentHost as? TimeSelectionListener)?.onTimeSelected(calendar)
    }
}
