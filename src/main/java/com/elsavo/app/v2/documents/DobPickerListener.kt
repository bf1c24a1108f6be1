package com.elsavo.app.v2.documents

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.elsavo.app.v2.utilities.DimensionUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The PAN page's registration date as picked: [calendar] takes it and the page's date field shows it. */
class DobPickerListener(
    private val calendar: Calendar,
    private val activity: HpPanDetailsActivity,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        activity.binding.dateOfRegistrationInput.setText(SimpleDateFormat(DimensionUtils.DATE_FORMAT, Locale.US).format(calendar.time))
    }
}
