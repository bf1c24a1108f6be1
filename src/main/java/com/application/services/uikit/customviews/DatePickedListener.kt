package com.application.services.uikit.customviews

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/**
 * The date dialog of a DateTimePicker: puts the picked day on the bound moment, keeping its time,
 * shows it and tells the picker's listener.
 */
class DatePickedListener(private val picker: DateTimePicker) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val data = picker.data ?: return
        val calendar = Calendar.getInstance().apply {
            time = data.date
            set(year, month, dayOfMonth)
        }
        data.date = calendar.time
        picker.bind(data)
        picker.dateTimeSelectorListener?.onDateSelected(calendar.time)
    }
}
