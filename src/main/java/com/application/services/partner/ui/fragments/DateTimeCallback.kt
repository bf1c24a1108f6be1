package com.application.services.partner.ui.fragments

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.uikit.customviews.DateTimePicker
import java.util.Calendar

/**
 * Time-set callback shared by its callers; [id] picks the case and [target] is what it acts on.
 * Case 1: the time dialog of a [DateTimePicker] sets the hour and minute on the picker's bound day,
 * shows it and tells the picker's listener.
 */
class DateTimeCallback(private val target: Any, private val id: Int) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (id) {
            1 -> {
                val picker = target as DateTimePicker
                val data = picker.data ?: return
                val calendar = Calendar.getInstance()
                data.date?.let { calendar.time = it }
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                data.date = calendar.time
                picker.bind(data)
                picker.dateTimeSelectorListener?.onTimeSelected(calendar.time)
            }
        }
    }
}
