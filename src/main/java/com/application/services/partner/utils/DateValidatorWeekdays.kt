/*
 * Lets a date picker accept a day only when it falls Monday to Friday; holding no state, it writes
 * nothing to a parcel, and the creator just builds a new one.
 */
package com.application.services.partner.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

/** A date picker's rule that lets only Monday to Friday be picked. */
class DateValidatorWeekdays : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        // The picker's dates are UTC midnights, so reading them in a local zone could shift the
        // weekday.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = date }.get(Calendar.DAY_OF_WEEK)
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<DateValidatorWeekdays> {
        override fun createFromParcel(source: Parcel) = DateValidatorWeekdays()

        override fun newArray(size: Int): Array<DateValidatorWeekdays?> = arrayOfNulls(size)
    }
}
