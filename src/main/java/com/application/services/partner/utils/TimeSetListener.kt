/*
 * Turns a time picked in a TimePickerDialog into a Calendar for the current date at that hour and
 * minute. It passes the Calendar to the owner's fragmentHost only if the host implements
 * TimeSelectionListener.
 */
package com.application.services.partner.utils

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.ui.listeners.TimeSelectionListener
import java.util.Calendar

class TimeSetListener(
    private val owner: ClickActionHandler
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The date and any other fields come from the moment of the pick.
        val calendar = Calendar.getInstance().apply {
            setHourOfDay(hourOfDay)
            setMinuteOfHour(minute)
        }
        (owner.fragmentHost as? TimeSelectionListener)?.onTimeSelected(
            calendar
        )
    }
}
